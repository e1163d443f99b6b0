/*
 * Shows an organization's profile for the current user, lets the user edit it and sends the result
 * back as one update. onCreate shows a loading state and requests the record. fillViews copies a
 * loaded record into the views and keeps the server values that onClick later uses to lock fields
 * and to choose which image to preview. Edit dialogs write straight into the TextViews, so the
 * views hold the edited state until validateInput reads them back into fields just before the
 * update request. Image uploads pass through a storage permission request and the picker, with
 * uploadType recording which picture is being replaced; onDestroy cancels every stored request.
 */
package com.example.onlinestudy.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.callback.CityListener;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.config.UserPrefs;
import com.example.onlinestudy.model.City;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.DialogUtils;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.ValidateUtils;
import com.example.onlinestudy.widget.CircleTransformation;
import com.example.onlinestudy.widget.LoadingLayout;
import com.permission.request.PermissionDenied;
import com.permission.request.PermissionGranted;
import com.permission.request.PermissionRequest;
import com.permission.core.RationaleListener;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改机构信息
 */
public class ModifyOrgInfoActivity extends BaseToolBarActivity implements View.OnClickListener, CityListener,
        com.pizidea.imagepicker.a_2.a_3 {

    /**
     * Values for uploadType; UPLOAD_AVATAR and UPLOAD_ID are also passed as the last argument of
     * DialogUtils.showInputDialog for the phone and email rows, where the text rows pass
     * EDIT_TYPE_TEXT.
     */
    private static final int UPLOAD_AVATAR = 1;
    private static final int UPLOAD_ID = 2;
    /**
     * Request code for startActivityForResult in openImagePicker; onActivityResult checks only
     * resultCode and does not compare against this code.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x1538;
    private static final int EDIT_TYPE_TEXT = 3;
    private Toolbar toolbar2;
    ImageView avatarView;
    private TextView orgDescView;
    private TextView certificateTypeView;
    private TextView uploadCertificateView;
    ImageView certificatePicView;
    ImageView idPicView;
    private TextView uploadIdView;
    private TextView orgNameView;
    private TextView orgIntroView;
    private TextView certificateNumView;
    private TextView contactPersonView;
    private TextView contactPhoneView;
    private TextView approveButton;
    private TextView orgAddressView;
    private TextView orgWebView;
    TextView orgLevelView;
    private TextView emailView;
    private TextView cityView;
    private TextView nickNameView;

    /**
     * Stay null until something assigns them; onClick previews a non-null new URL in preference to
     * the original one, and all four are passed to updateOrganization as they stand.
     */
    String newAvatarUrl = null;
    String newCertificatePicUrl = null;
    String newIdPicUrl = null;
    String newLogoUrl = null;
    /**
     * Set only by onCitySelected, so it stays null and is sent as null when the user never picks a
     * city.
     */
    private String cityId = null;

    /**
     * Form values captured by validateInput from the views right before submitting; empty text
     * becomes null rather than an empty string.
     */
    private String orgName;
    private String orgAddress;
    private String orgDesc;
    private String orgIntro;
    private String certificateType;
    private String contactPhone;
    private String orgWeb;
    private String certificateCode;
    private String email;
    private String contactPerson;
    private String orgId, nickName;
    /**
     * Must be set by onClick before the permission request, because the grant callback,
     * openImagePicker and both result paths branch on it after the picker returns.
     */
    private int uploadType;
    LoadingLayout loadingLayout;
    private String uploadPath;
    private com.pizidea.imagepicker.a_2 imagePicker;
    private UserPrefs dataHelper;
    /**
     * Server values saved by fillViews: a non-empty originalOrgName locks the name row, and the
     * URL values are the preview fallbacks when no new image exists.
     */
    private String originalIdPicUrl, originalCertificatePicUrl, originalOrgName, originalCertificateCode,
            originalLogoUrl, originalCertificateType;
    /**
     * Handles of requests that may still be running, kept only so cancelRequests can cancel them
     * when the activity is destroyed.
     */
    private ApiRequest loadOrgCall, modifyOrgCall, levelListCall, uploadIdCall, uploadCertificateCall, uploadAvatarCall;

    /**
     * Installs the toolbar as the action bar before calling getSupportActionBar, which would
     * otherwise return null, then starts loading the record behind a loading layout whose retry
     * listener receives this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_org_info);
        toolbar2 = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.modify_org_info));
        loadingLayout = ((LoadingLayout) findViewById(R.id.loading_layout));
        loadingLayout.showLoading();
        loadingLayout.setOnRetryClickListener(new ModifyOrgRetryClickListener(this));
        // Views are not bound here; the form views stay null until bindViews runs.
        loadOrgInfo();
    }

    /**
     * Binds every row and value view, registers this activity as the click listener for all of
     * them and creates the image picker. onClick switches on view ids, so each view registered
     * here needs a matching case there, and the picker must exist before openImagePicker,
     * onActivityResult or the bitmap callback use it.
     */
    final void bindViews() {


        LinearLayout avatarLayout = (LinearLayout) findViewById(R.id.ll_avatar);
        LinearLayout orgDescLayout = (LinearLayout) findViewById(R.id.ll_org_desc);
        LinearLayout certificateTypeLayout = (LinearLayout) findViewById(R.id.ll_certificate_type);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        certificatePicView = (ImageView) findViewById(R.id.iv_certificate_pic);
        idPicView = (ImageView) findViewById(R.id.iv_id_pic);
        LinearLayout orgNameLayout = (LinearLayout) findViewById(R.id.ll_org_name);
        LinearLayout orgIntroLayout = (LinearLayout) findViewById(R.id.ll_org_intro);
        LinearLayout certificateNumLayout = (LinearLayout) findViewById(R.id.ll_certificate_num);
        LinearLayout contactLayout = (LinearLayout) findViewById(R.id.ll_contact);
        LinearLayout contactNumLayout = (LinearLayout) findViewById(R.id.ll_contact_num);
        LinearLayout orgAddressLayout = (LinearLayout) findViewById(R.id.ll_org_address);
        LinearLayout orgWebLayout = (LinearLayout) findViewById(R.id.ll_org_web);
        LinearLayout orgLevelLayout = (LinearLayout) findViewById(R.id.ll_org_level);
        LinearLayout orgEmailLayout = (LinearLayout) findViewById(R.id.ll_org_email);
        LinearLayout orgCityLayout = (LinearLayout) findViewById(R.id.ll_org_city);
        LinearLayout nickNameLayout = (LinearLayout) findViewById(R.id.ll_nick_name);
        orgNameView = (TextView) findViewById(R.id.et_org_name);
        orgIntroView = (TextView) findViewById(R.id.et_org_intro);
        certificateNumView = (TextView) findViewById(R.id.et_certificate_num);
        contactPersonView = (TextView) findViewById(R.id.et_contact);
        contactPhoneView = (TextView) findViewById(R.id.et_contact_num);
        orgDescView = (TextView) findViewById(R.id.tv_org_desc);
        certificateTypeView = (TextView) findViewById(R.id.tv_certificate_type);
        uploadCertificateView = (TextView) findViewById(R.id.tv_upload_certificate);
        uploadIdView = (TextView) findViewById(R.id.tv_upload_id);
        orgAddressView = (TextView) findViewById(R.id.tv_org_address);
        orgWebView = (TextView) findViewById(R.id.tv_org_web);
        orgLevelView = (TextView) findViewById(R.id.tv_org_level);
        emailView = (TextView) findViewById(R.id.tv_org_email);
        cityView = (TextView) findViewById(R.id.tv_org_city);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        approveButton = (TextView) findViewById(R.id.tv_approve_now);

        avatarLayout.setOnClickListener(this);
        orgNameLayout.setOnClickListener(this);
        orgIntroLayout.setOnClickListener(this);
        orgDescLayout.setOnClickListener(this);
        certificateTypeLayout.setOnClickListener(this);
        certificateNumLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        contactNumLayout.setOnClickListener(this);
        orgAddressLayout.setOnClickListener(this);
        orgWebLayout.setOnClickListener(this);
        orgLevelLayout.setOnClickListener(this);
        orgEmailLayout.setOnClickListener(this);
        orgCityLayout.setOnClickListener(this);
        nickNameLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        certificatePicView.setOnClickListener(this);
        idPicView.setOnClickListener(this);
        uploadIdView.setOnClickListener(this);
        uploadCertificateView.setOnClickListener(this);
        approveButton.setOnClickListener(this);

        // 创建ImagePicker
        imagePicker = com.pizidea.imagepicker.a_2.a();
        imagePicker.a((com.pizidea.imagepicker.a_2.a_3) this);
    }

    /**
     * Requests the organization by the stored user id; the handle is kept so the call can be
     * cancelled in onDestroy.
     */
    final void loadOrgInfo() {
        ParamsMap params = new ParamsMap();
        params.put("userid", ConfigProvider.getUserPrefs().getUserId());
        loadOrgCall = OnlineStudyApi.getOrganization(this, "/api/GetOrganizationById", params, new ModifyOrgInfoCallback(this));
    }

    /**
     * Needs bindViews to have run first, since every view it writes is assigned there. A null
     * record leaves the views unchanged and the originals null, which keeps the name row editable
     * and disables the preview fallbacks. The certificate type is stored as a code and shown as a
     * label through certificateTypeName.
     */
    void fillViews(Orgnazition result) {
        if (result != null) {
            Glide.with(this).load(result.getLogo()).
                    placeholder(R.drawable.icon_me).
                    transform(new CircleTransformation(this)).
                    into(avatarView);
            orgNameView.setText(result.getOrgName());
            orgIntroView.setText(result.getOrgTitle());
            orgDescView.setText(result.getOrgDesc());
            certificateTypeView.setText(certificateTypeName(result.getCertificateType()));
            certificateNumView.setText(result.getCertificateCode());
            contactPersonView.setText(result.getLinkMan());
            contactPhoneView.setText(result.getTel());
            orgAddressView.setText(result.getOrgAddress());
            orgWebView.setText(result.getOrgWeb());
            orgLevelView.setText(result.getLevel());
            emailView.setText(result.getEmail());
            cityView.setText(result.getCity());
            nickNameView.setText(result.getUserNickName());
            Glide.with(this).
                    load(result.getOrgPhonePic()).
                    into(idPicView);
            Glide.with(this).
                    load(result.getCertificatePic()).
                    into(certificatePicView);

            // The update request is keyed by this id, so it stays null if no record has been
            // loaded.
            orgId = result.getID();

            originalCertificateType = result.getCertificateType();
            originalCertificateCode = result.getCertificateCode();
            originalCertificatePicUrl = result.getCertificatePic();
            originalOrgName = result.getOrgName();
            originalIdPicUrl = result.getOrgPhonePic();
            originalLogoUrl = result.getLogo();
        }
    }

    /**
     * Routes each click by view id after ignoring rapid repeat clicks. Text rows open an input
     * dialog that edits the row's TextView in place, locked rows show a "cannot change" toast,
     * image rows preview or upload, and the approve button validates and submits.
     */
    @Override
    public void onClick(View v) {
        if (SystemUtil.isRepeatClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_nick_name:
                DialogUtils.showInputDialog(this, getString(R.string.nick_name), nickNameView, EDIT_TYPE_TEXT);
                break;
            case R.id.ll_org_name:
                // The name can be edited only while the server had no name; once a name exists the
                // row is read-only.
                if (StringUtil.isEmptyOrNull(originalOrgName)) {
                    DialogUtils.showInputDialog(this, getString(R.string.org_name), orgNameView, EDIT_TYPE_TEXT);
                } else {
                    ToastUtil.showToast(String.format(getString(R.string.can_not_change), getString(R.string.org_name)));
                }
                break;
            case R.id.ll_org_intro:
                DialogUtils.showInputDialog(this, getString(R.string.org_intro), orgIntroView, EDIT_TYPE_TEXT);
                break;
            case R.id.ll_org_desc:
                DialogUtils.showInputDialog(this, getString(R.string.org_desc), orgDescView, EDIT_TYPE_TEXT);
                break;
            case R.id.ll_certificate_type:
                ToastUtil.showToast(String.format(getString(R.string.can_not_change), getString(R.string.cer_type)));
                break;
            case R.id.ll_certificate_num:
                ToastUtil.showToast(String.format(getString(R.string.can_not_change), getString(R.string.org_cer_num)));
                break;
            case R.id.ll_contact:
                DialogUtils.showInputDialog(this, getString(R.string.contact_person), contactPersonView, EDIT_TYPE_TEXT);
                break;
            case R.id.ll_contact_num:
                DialogUtils.showInputDialog(this, getString(R.string.contact_person_phone), contactPhoneView, UPLOAD_AVATAR);
                break;
            case R.id.ll_org_address:
                DialogUtils.showInputDialog(this, getString(R.string.org_address), orgAddressView, EDIT_TYPE_TEXT);
                break;
            case R.id.ll_org_web:
                DialogUtils.showInputDialog(this, getString(R.string.org_web), orgWebView, EDIT_TYPE_TEXT);
                break;
            case R.id.ll_org_level:
                ToastUtil.showToast(String.format(getString(R.string.can_not_change), getString(R.string.org_level)));
                break;
            case R.id.ll_org_email:
                DialogUtils.showInputDialog(this, getString(R.string.email), emailView, UPLOAD_ID);
                break;
            // uploadType is set before the permission request, because the granted callback opens
            // the picker and the result handlers then branch on it.
            case R.id.ll_avatar:
                uploadType = UPLOAD_AVATAR;
                // Request code 100 must match the @PermissionGranted(100) and
                // @PermissionDenied(100) handlers below, which the library calls from
                // onRequestPermissionsResult.
                PermissionRequest.with(this)
                        .requestCode(100)
                        .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                        .rationale(permissionListener)
                        .send();
                break;
            case R.id.iv_avatar:
                // Previews the newly uploaded avatar if there is one, otherwise the logo loaded
                // from the server, and does nothing when neither exists.
                if (newAvatarUrl != null) {
                    List<String> paths = new ArrayList<>();
                    paths.add(newAvatarUrl);
                    SelectorPreviewActivity.start(this, paths, 0, false);

                } else {
                    if (originalLogoUrl != null) {
                        List<String> paths = new ArrayList<>();
                        paths.add(originalLogoUrl);
                        SelectorPreviewActivity.start(this, paths, 0, false);
                    }
                }
                break;
            case R.id.ll_org_city:
                openCityPicker();
                break;
            case R.id.iv_id_pic:
                if (newIdPicUrl != null) {
                    List<String> paths = new ArrayList<>();
                    paths.add(newIdPicUrl);
                    SelectorPreviewActivity.start(this, paths, 0, false);

                } else if (!StringUtil.isEmptyOrNull(originalIdPicUrl)) {
                    List<String> paths = new ArrayList<>();
                    paths.add(originalIdPicUrl);
                    SelectorPreviewActivity.start(this, paths, 0, false);
                }
                break;
            case R.id.iv_certificate_pic:
                if (!StringUtil.isEmptyOrNull(newCertificatePicUrl)) {

                    List<String> paths = new ArrayList<>();
                    paths.add(newCertificatePicUrl);
                    SelectorPreviewActivity.start(this, paths, 0, false);
                } else if (!StringUtil.isEmptyOrNull(originalCertificatePicUrl)) {
                    List<String> paths = new ArrayList<>();
                    paths.add(originalCertificatePicUrl);
                    SelectorPreviewActivity.start(this, paths, 0, false);
                }
                break;
            case R.id.tv_upload_certificate:
                ToastUtil.showToast(String.format(getString(R.string.can_not_change), getString(R.string.org_cer_img)));

                break;
            case R.id.tv_upload_id:
                uploadType = UPLOAD_ID;
                PermissionRequest.with(this)
                        .requestCode(100)
                        .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                        .rationale(permissionListener)
                        .send();
                break;
            case R.id.tv_approve_now:
                // validateInput must run first because it fills the fields passed to
                // updateOrganization; a failed check shows a toast and sends nothing.
                if (validateInput()) {
                    LoadingDialog.show(this);
                    modifyOrgCall = OnlineStudyApi.updateOrganization(this, "/api/ModifyOrganization", orgId, orgName,
                            orgAddress, orgDesc, newIdPicUrl, orgIntro, contactPhone, orgWeb, newLogoUrl, newAvatarUrl,
                            certificateCode, newCertificatePicUrl, certificateType, email, contactPerson, cityId, nickName,
                            new ModifyOrgSubmitCallback(this));
                }
                break;
        }
    }

    /**
     * Copies every text view into its field, turning empty text into null, then checks in order
     * that the contact person is present, the phone is present and well formed, and the email is
     * well formed if given. The first failure shows a toast and returns false. For example, an
     * empty email becomes null and skips the email check, while "abc" fails isEmail and blocks
     * submission.
     */
    private boolean validateInput() {
        orgName = StringUtil.isEmptyOrNull(orgNameView.getText().toString()) ? null : orgNameView.getText().toString();
        orgAddress = StringUtil.isEmptyOrNull(orgAddressView.getText().toString()) ? null : orgAddressView.getText().toString();
        orgDesc = StringUtil.isEmptyOrNull(orgDescView.getText().toString()) ? null : orgDescView.getText().toString();
        orgIntro = StringUtil.isEmptyOrNull(orgIntroView.getText().toString()) ? null : orgIntroView.getText().toString();
        contactPhone = StringUtil.isEmptyOrNull(contactPhoneView.getText().toString()) ? null : contactPhoneView.getText().toString();
        orgWeb = StringUtil.isEmptyOrNull(orgWebView.getText().toString()) ? null : orgWebView.getText().toString();
        certificateCode = StringUtil.isEmptyOrNull(certificateNumView.getText().toString()) ? null : certificateNumView.getText().toString();
        // The shown label is turned back into a type code so that the request carries the code and
        // not the display text.
        certificateType = StringUtil.isEmptyOrNull(certificateTypeView.getText().toString()) ? null : certificateTypeCode(certificateTypeView.getText().toString());
        email = StringUtil.isEmptyOrNull(emailView.getText().toString()) ? null : emailView.getText().toString();
        contactPerson = StringUtil.isEmptyOrNull(contactPersonView.getText().toString()) ? null : contactPersonView.getText().toString();
        nickName = StringUtil.isEmptyOrNull(nickNameView.getText().toString()) ? null : nickNameView.getText().toString();

        if (StringUtil.isEmptyOrNull(contactPerson)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.contact_person)));
            return false;
        }
        if (StringUtil.isEmptyOrNull(contactPhone)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.contact_person_phone)));
            return false;
        }
        if (!ValidateUtils.isPhoneNumber(contactPhone)) {
            ToastUtil.showToast(getString(R.string.enter_correct_phone_mobile));
            return false;
        }
        if (!StringUtil.isEmptyOrNull(email) && !ValidateUtils.isEmail(email)) {
            ToastUtil.showToast(getString(R.string.enter_correct_email));
            return false;
        }

        return true;
    }

    /**
     * Maps a stored type code to its display label: "1" gives the business licence label and "2"
     * the tax registration label, while "99" and any other code give the "other" label. A null
     * code gives an empty string, which validateInput later turns into a null certificateType.
     */
    private String certificateTypeName(String type) {
        if (type == null) return "";
        switch (type) {
            case "1":
                return getString(R.string.business_license);
            case "2":
                return getString(R.string.tax_registration_certificate);
            case "99":
                return getString(R.string.other);
            default:
                return getString(R.string.other);
        }
    }

    /**
     * Reverse of certificateTypeName, used on submit: any label other than the two known ones maps
     * to "99". A round trip can therefore change a code; for example, "5" is shown as "other" and
     * is sent back as "99".
     */
    private String certificateTypeCode(String type) {
        return type.equals(getString(R.string.business_license)) ? "1" : type.equals(getString(R.string.tax_registration_certificate)) ? "2" : "99";
    }

    /**
     * Requests the first page of organization levels with up to 100 entries; the handle is kept
     * for cancelRequests.
     */
    private void loadOrgLevels() {
        ParamsMap params = new ParamsMap();
        params.put("page_index", "1");
        params.put("page_size", "100");
        levelListCall = OnlineStudyApi.listOrgLevels(this, "/api/GetOrganizationLevelList", params, new ModifyOrgLevelListCallback(this));
    }

    /**
     * Hands the result to the permission library, which calls the annotated handler for request
     * code 100.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(100)
    public void onPermissionGranted() {
        openImagePicker();
    }

    @PermissionDenied(100)
    public void onPermissionDenied() {
        ToastUtil.showToast(getString(R.string.upload_img_permission_fail));
    }

    /**
     * Listener given to every permission request in onClick; it is created with a reference to
     * this activity.
     */
    private final RationaleListener permissionListener = new ModifyOrgPermissionRationaleCallback(this);

    /**
     * Opens the picker in single-choice mode. The avatar is cropped and started with plain
     * startActivity, so its image arrives through the bitmap callback a(Bitmap, float) and not
     * onActivityResult; other uploads are not cropped and come back through onActivityResult.
     */
    private void openImagePicker() {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra(ExtraKeys.singleChoice, true);
        imagePicker.b(0);
        imagePicker.a(true);
        if (uploadType == UPLOAD_AVATAR) {
            intent.putExtra(ExtraKeys.isCrop, true);
            startActivity(intent);
        } else {
            intent.putExtra(ExtraKeys.isCrop, false);
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        }
    }

    /**
     * Reacts to any result that is RESULT_OK, then uploads the first entry of imagePicker.l() as a
     * file when uploadType is UPLOAD_ID.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ToastUtil.showToast(R.string.upload_img_ing);
            File file = new File(((ImageItem) imagePicker.l().get(0)).path);
            if (uploadType == UPLOAD_ID) {
                uploadIdCall = OnlineStudyApi.uploadFile(this, "/api/ImageUpload", file, new ModifyOrgLogoCallback(this));
            } else if (uploadType == 3) {
                uploadCertificateCall = OnlineStudyApi.uploadFile(this, "/api/ImageUpload", file, new ModifyOrgPhotoCallback(this));
            }
        }
    }

    /**
     * Receives the cropped image used for the avatar: a null bitmap is ignored, otherwise
     * imagePicker.a(bitmap, this) returns a file that is uploaded only when uploadType is
     * UPLOAD_AVATAR.
     */
    @Override
    public void a(Bitmap bitmap, float rate) {
        if (bitmap != null) {
            File file = imagePicker.a(bitmap, this);
            ToastUtil.showToast(R.string.upload_img_ing);
            if (uploadType == UPLOAD_AVATAR) {
                uploadAvatarCall = OnlineStudyApi.uploadFile(this, "/api/ImageUpload", file,
                        new ModifyOrgBannerCallback(this));
            }
        }
    }

    /**
     * Shows a loading dialog, then requests the first page of areas with a page size of 10000 so
     * that the whole list comes back in one response.
     */
    private void openCityPicker() {
        LoadingDialog.show(this);
        ParamsMap params = new ParamsMap();
        params.put("page_index", "1");
        params.put("page_size", "10000");
        OnlineStudyApi.listProvinces(this, "/api/GetAreaList", params, new ModifyOrgProvinceListCallback(this));
    }

    /**
     * Updates the label and cityId together so that the submitted id always matches the city on
     * screen.
     */
    @Override
    public void onCitySelected(City city) {
        cityView.setText(city.getCity());
        cityId = city.getID();
    }

    /**
     * Each handle exists only after its request has started, hence the null checks before
     * cancelling.
     */
    private void cancelRequests() {
        if (loadOrgCall != null) {
            loadOrgCall.cancel();
        }
        if (modifyOrgCall != null) {
            modifyOrgCall.cancel();
        }
        if (levelListCall != null) {
            levelListCall.cancel();
        }
        if (uploadIdCall != null) {
            uploadIdCall.cancel();
        }
        if (uploadCertificateCall != null) {
            uploadCertificateCall.cancel();
        }
        if (uploadAvatarCall != null) {
            uploadAvatarCall.cancel();
        }
    }

    /**
     * Releases the picker and cancels the stored requests before the superclass tears down the
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (imagePicker != null) {
            imagePicker.b(this);
        }
        cancelRequests();
        super.onDestroy();
    }
}
