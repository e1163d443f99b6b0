/*
 * Loads the expert profile for the user id stored in UserPrefs and lets that user edit it and send
 * the changes back to the server. onCreate shows a loading state and starts the load; initViews
 * must run before fillExpertInfo, because fillExpertInfo writes into the views that initViews
 * looks up. Clicks open input dialogs, a sex chooser, organization or department lists, full-size
 * image previews, or a storage permission request that leads to the image picker and an upload.
 * submitModify reads the views back into fields and sends them with any chosen org, department and
 * image URLs. Each request is kept in a field so onDestroy can cancel it.
 */
package com.example.onlinestudy.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.config.UserPrefs;
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.util.DialogUtils;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.CircleTransformation;
import com.example.onlinestudy.widget.LoadingLayout;
import com.permission.core.RationaleListener;
import com.permission.request.PermissionDenied;
import com.permission.request.PermissionGranted;
import com.permission.request.PermissionRequest;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ModifyExpertInfoActivity extends BaseToolBarActivity implements View.OnClickListener, com.pizidea.imagepicker.a_2.a_3  {
    /**
     * Chosen organization and department ids. submitModify sends them as they stand, so null goes
     * out when no choice has been stored.
     */
    String orgId = null;
    String departmentId = null;
    /**
     * URLs of images picked in this session. When one is set, the matching preview shows it in
     * place of the server URL, and submitModify sends it; when it is unset, null is sent.
     */
    String localAvatarUrl = null;
    String localCertificateUrl = null;
    String localCardImageUrl = null;
    ImageView avatarView;
    ImageView idCardPicView;
    ImageView certificatePicView;
    TextView sexView;
    TextView orgView;
    TextView departmentView;
    LoadingLayout loadingLayout;
    private TextView signatureView;
    private TextView expertDescView;
    private TextView nameView;
    private TextView cardNoView;
    private TextView certificateNoView;
    private TextView userNoView;
    private TextView nickNameView;
    /**
     * Snapshot of the form that collectFormData fills just before each submit; blank text is
     * stored as null.
     */
    private int sex;
    private String signature;
    private String expertDesc;
    private String userName;
    private String cardNo;
    private String certificateCode;
    private String phone;
    private String nickName;
    /**
     * Copied from the loaded Expert by fillExpertInfo. cardImage, certificatePic and expertHead
     * are the server image URLs the previews fall back to.
     */
    private String expertId;
    private String cardImage;
    private String certificatePic;
    private String expertHead;
    private String expertUserName;
    private String expertCardNo;
    private String expertCertificateCode;
    /**
     * Assigned only in initViews, so it stays null if the screen is destroyed before the views are
     * set up.
     */
    private com.pizidea.imagepicker.a_2 imagePicker;
    /**
     * Set to one of the TARGET_ constants before the permission request, so the picker and upload
     * callbacks that run later know which image is being replaced.
     */
    private int pickTarget;
    private static final int TARGET_AVATAR = 1;
    private static final int TARGET_ID_CARD = 2;
    private static final int TARGET_CERTIFICATE = 3;
    /**
     * Request code for the picker when the picked image must come back through onActivityResult;
     * the avatar path does not use it.
     */
    private static final int REQUEST_PICK_IMAGE = 5445;
    /**
     * Passed as the rationale for the storage permission request made in onClick.
     */
    RationaleListener permissionListener = new PhotoPermissionRationaleCallback(this);
    /**
     * Handle of the latest request of each kind. Starting the same kind again overwrites the
     * field, so only the newest one is cancelled in cancelRequests.
     */
    private ApiRequest expertTask;
    private ApiRequest orgListTask;
    private ApiRequest departmentListTask;
    private ApiRequest modifyTask;
    private ApiRequest idCardUploadTask;
    private ApiRequest certificateUploadTask;
    private ApiRequest avatarUploadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_expert_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.modify_expert_info));

        // The loading state is shown before the request starts, and the retry listener is attached
        // so a failed load can be started again from the same layout.
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.showLoading();
        loadingLayout.setOnRetryClickListener(new ModifyExpertRetryClickListener(this));
        loadExpertInfo();
    }

    /**
     * Looks up every field view and routes all clickable rows, images and upload labels to
     * onClick, then obtains the image picker and registers this activity with it.
     */
    final void initViews() {
        LinearLayout llAvatar = (LinearLayout) findViewById(R.id.ll_avatar);
        LinearLayout llName = (LinearLayout) findViewById(R.id.ll_name);
        LinearLayout llSex = (LinearLayout) findViewById(R.id.ll_sex);
        LinearLayout llSignature = (LinearLayout) findViewById(R.id.ll_signature);
        LinearLayout llExpertDesc = (LinearLayout) findViewById(R.id.ll_expert_desc);
        LinearLayout llIdCardNum = (LinearLayout) findViewById(R.id.ll_id_card);
        LinearLayout llCertificateNum = (LinearLayout) findViewById(R.id.ll_certificate_num);
        LinearLayout llOrg = (LinearLayout) findViewById(R.id.ll_organization);
        LinearLayout llDepart = (LinearLayout) findViewById(R.id.ll_department);
        LinearLayout llNickName = (LinearLayout) findViewById(R.id.ll_nick_name);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        idCardPicView = (ImageView) findViewById(R.id.img_id_pic);
        certificatePicView = (ImageView) findViewById(R.id.iv_certificate_pic);
        nameView = (TextView) findViewById(R.id.tv_name);
        cardNoView = (TextView) findViewById(R.id.et_id_card_num);
        certificateNoView = (TextView) findViewById(R.id.et_certificate_num);
        orgView = (TextView) findViewById(R.id.et_organization);
        departmentView = (TextView) findViewById(R.id.et_department);
        sexView = (TextView) findViewById(R.id.tv_sex);
        signatureView = (TextView) findViewById(R.id.tv_signature);
        expertDescView = (TextView) findViewById(R.id.tv_expert_desc);
        userNoView = (TextView) findViewById(R.id.tv_user_no);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);

        TextView mTvApproveNow = (TextView) findViewById(R.id.tv_approve_now);
        TextView mTvUploadId = (TextView) findViewById(R.id.tv_upload_id);
        TextView mTvUploadCertificate = (TextView) findViewById(R.id.tv_upload_certificate);

        /**
         * 设置监听
         */
        llAvatar.setOnClickListener(this);
        llName.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llSignature.setOnClickListener(this);
        mTvApproveNow.setOnClickListener(this);
        llExpertDesc.setOnClickListener(this);
        llIdCardNum.setOnClickListener(this);
        llCertificateNum.setOnClickListener(this);
        llOrg.setOnClickListener(this);
        llDepart.setOnClickListener(this);
        llNickName.setOnClickListener(this);

        avatarView.setOnClickListener(this);
        idCardPicView.setOnClickListener(this);
        certificatePicView.setOnClickListener(this);
        mTvUploadId.setOnClickListener(this);
        mTvUploadCertificate.setOnClickListener(this);

        // The activity passes itself as the a_3 callback, whose a(Bitmap, float) method is
        // implemented further down.
        imagePicker = com.pizidea.imagepicker.a_2.a();
        imagePicker.a((com.pizidea.imagepicker.a_2.a_3) this);
    }

    /**
     * Uses the user id from UserPrefs, not an extra from the intent, and keeps the request so it
     * can be cancelled on destroy.
     */
    final void loadExpertInfo() {
        expertTask = OnlineStudyApi.getExpertByUserId(this, "/api/GetExpertById",
                ConfigProvider.getUserPrefs().getUserId(),
                new ModifyExpertInfoCallback(this));
    }

    /**
     * A null expert leaves every view untouched. The name and sex come from UserPrefs rather than
     * from the Expert, while the remaining fields and the three images come from the record.
     */
    void fillExpertInfo(Expert expert) {
        if (expert == null) {
            return;
        }
        UserPrefs prefs = ConfigProvider.getUserPrefs();
        nameView.setText(prefs.get("UserName", ""));
        int sex = prefs.get("Sex", 0);
        // Stored sex 0 shows the male label; any other value shows female.
        sexView.setText(sex == 0 ? getString(R.string.male) : getString(R.string.female));
        userNoView.setText(expert.getUserNo());
        signatureView.setText(expert.getSignature());
        cardNoView.setText(expert.getCardNo());
        orgView.setText(expert.getOrgName());
        departmentView.setText(expert.getDepartName());
        certificateNoView.setText(expert.getCertificateCode());
        expertDescView.setText(expert.getExpertDesc());
        nickNameView.setText(expert.getNickName());

        // The avatar is drawn as a circle, with the app icon as placeholder; the two document
        // images use the default background placeholder and no transformation.
        Glide.with(this).load(expert.getExpertHead()).placeholder(R.drawable.icon_me).transform(new BitmapTransformation[]{new CircleTransformation(this)}).into(avatarView);
        Glide.with(this).load(expert.getCardImage()).placeholder(R.drawable.bg_app_default).into(idCardPicView);
        Glide.with(this).load(expert.getCertificatePic()).placeholder(R.drawable.bg_app_default).into(certificatePicView);

        // The server ids and image URLs are kept so the previews and submitModify can use them
        // after the views have been filled.
        expertId = expert.getExpertId();
        cardImage = expert.getCardImage();
        certificatePic = expert.getCertificatePic();
        expertUserName = expert.getUserName();
        expertCardNo = expert.getCardNo();
        expertCertificateCode = expert.getCertificateCode();
        expertHead = expert.getExpertHead();
    }

    @Override
    public void onClick(View view) {
        // The whole switch is skipped when SystemUtil reports a repeated click, which keeps a
        // double tap from opening two dialogs or sending two requests.
        if (!SystemUtil.isRepeatClick()) {
            switch (view.getId()) {
                case R.id.ll_avatar:
                    pickTarget = TARGET_AVATAR;
                    // Request code 100 must match the @PermissionGranted(100) and
                    // @PermissionDenied(100) handlers below, or neither handler is tied to this
                    // request.
                    PermissionRequest.with(this)
                            .requestCode(100)
                            .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                            .rationale( permissionListener )
                            .send();
                    break;
                // Name, ID card number, certificate number and both upload labels cannot be edited
                // here; each only shows a toast naming the locked field.
                case R.id.ll_name:
                    ToastUtil.showToast(String.format(getString(R.string.can_not_change),
                            getString(R.string.expert_name)));
                    break;
                case R.id.ll_sex:
                    final String[] sexArray = getResources().getStringArray(R.array.sex_array);
                    AlertDialog dialog2 = new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.sex))
                            .setSingleChoiceItems(sexArray, -1, new ModifyExpertChoiceListener(this, sexArray))
                            .create();
                    dialog2.show();
                    break;
                case R.id.ll_signature:
                    // The input dialog is given the TextView itself, so the text the user enters
                    // is what collectFormData later reads from that view.
                    DialogUtils.showInputDialog(this, getString(R.string.personalized_signature), signatureView, 3);
                    break;
                case R.id.ll_expert_desc:
                    DialogUtils.showInputDialog(this, getString(R.string.introduce_expert), expertDescView, 3);
                    break;
                case R.id.ll_id_card:
                    ToastUtil.showToast(String.format(getString(R.string.can_not_change),
                            getString(R.string.id_card_num)));
                    break;
                case R.id.ll_certificate_num:
                    ToastUtil.showToast(String.format(getString(R.string.can_not_change),
                            getString(R.string.doctor_number)));
                    break;
                case R.id.ll_organization:
                    // Requests the organization list with "1" and "10000", the same values the
                    // department request sends as page_index and page_size.
                    orgListTask = OnlineStudyApi.listOrgNames(this,
                            "/api/GetOrgNameIdList", "1", "10000",
                            new ModifyExpertOrgListCallback(this));
                    break;
                case R.id.ll_department:
                    ParamsMap paramsMap = new ParamsMap();
                    paramsMap.put("page_index", "1");
                    paramsMap.put("page_size", "10000");
                    departmentListTask = OnlineStudyApi.listDepartments(this,
                            "/api/GetDepartmentList", paramsMap, new ModifyExpertDepartListCallback(this));
                    break;
                case R.id.img_id_pic:
                    // A locally picked image is previewed first; otherwise the server URL is used.
                    // When both are empty, nothing opens.
                    if (!StringUtil.isEmptyOrNull(localCardImageUrl)) {
                        List<String> imgs = new ArrayList<>();
                        imgs.add(localCardImageUrl);
                        SelectorPreviewActivity.start( this, imgs, 0, false );
                    } else if (!StringUtil.isEmptyOrNull(cardImage)) {
                        List<String> imgs = new ArrayList<>();
                        imgs.add(cardImage);
                        SelectorPreviewActivity.start( this, imgs, 0, false );
                    }
                    break;
                case R.id.iv_certificate_pic:
                    if (!StringUtil.isEmptyOrNull(localCertificateUrl)) {
                        List<String> imgs = new ArrayList<>();
                        imgs.add(localCertificateUrl);
                        SelectorPreviewActivity.start( this, imgs, 0, false );
                    } else if (!StringUtil.isEmptyOrNull(certificatePic)) {
                        List<String> imgs = new ArrayList<>();
                        imgs.add(certificatePic);
                        SelectorPreviewActivity.start( this, imgs, 0, false );
                    }
                    break;
                case R.id.tv_approve_now:
                    // Submitting sends the current content of the views, including dialog edits
                    // that were never saved separately.
                    submitModify();
                    break;
                case R.id.tv_upload_id:
                    ToastUtil.showToast(String.format(getString(R.string.can_not_change),
                            getString(R.string.doctor_idcard_picture)));
                    break;
                case R.id.tv_upload_certificate:
                    ToastUtil.showToast(String.format(getString(R.string.can_not_change),
                            getString(R.string.doctor_certificate_picture)));
                    break;
                case R.id.ll_nick_name:
                    DialogUtils.showInputDialog(this, getString(R.string.nick_name), nickNameView, 3);
                    break;
                case R.id.iv_avatar:
                    if (!StringUtil.isEmptyOrNull(localAvatarUrl)) {
                        List<String> imgs = new ArrayList<>();
                        imgs.add(localAvatarUrl);
                        SelectorPreviewActivity.start( this, imgs, 0, false );
                    } else if (!StringUtil.isEmptyOrNull(expertHead)) {
                        List<String> imgs = new ArrayList<>();
                        imgs.add(expertHead);
                        SelectorPreviewActivity.start( this, imgs, 0, false );
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads each view into its field, turning empty or null text into null. The phone number is
     * read from UserPrefs because this form has no phone view.
     */
    private void collectFormData() {
        userName = StringUtil.isEmptyOrNull(nameView.getText().toString()) ? null : nameView.getText().toString();
        cardNo = StringUtil.isEmptyOrNull(cardNoView.getText().toString()) ? null : cardNoView.getText().toString();
        certificateCode = StringUtil.isEmptyOrNull(certificateNoView.getText().toString()) ? null : certificateNoView.getText().toString();
        expertDesc = StringUtil.isEmptyOrNull(expertDescView.getText().toString()) ? null : expertDescView.getText().toString();
        phone = StringUtil.isEmptyOrNull(ConfigProvider.getUserPrefs().get("phone", "")) ? null : ConfigProvider.getUserPrefs().get("phone", "");
        signature = StringUtil.isEmptyOrNull(signatureView.getText().toString()) ? null : signatureView.getText().toString();
        // The sex label is compared with a fixed literal. Equal text gives 0, the code
        // fillExpertInfo shows as male; any other text, empty included, gives 1.
        sex = StringUtil.isEqual(sexView.getText().toString(),"男") ?  0 : 1;
        nickName = !StringUtil.isEmptyOrNull(nickNameView.getText().toString()) ? nickNameView.getText().toString() : null;
    }

    /**
     * collectFormData must run first so the request carries what the views show now, not values
     * left over from an earlier submit. The loading dialog is shown before the request starts.
     */
    private void submitModify() {
        collectFormData();
        LoadingDialog.show(this);
        modifyTask = OnlineStudyApi.updateExpertInfo(this,
                "/api/ModifyExpert",
                expertId,
                userName,
                localAvatarUrl,
                cardNo,
                phone,
                certificateCode,
                localCertificateUrl,
                orgId,
                departmentId,
                expertDesc,
                localCardImageUrl,
                sex,
                signature,
                nickName,
                new ModifyExpertSubmitCallback(this));
    }

    @Override
    public void onRequestPermissionsResult( int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults ) {
        // Permission results are passed to PermissionRequest together with the request code, and
        // the handlers annotated with that code (100 here) belong to this request.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    /**
     * 申请权限成功
     *
     */
    @PermissionGranted(100)
    public void cancelMatchingRequests() {
        openImagePicker();
    }

    /**
     * 存储权限申请失败
     *
     */
    @PermissionDenied(100)
    public void onStoragePermissionDenied() {
        ToastUtil.showToast(getString(R.string.upload_img_permission_fail));
    }

    /**
     * Builds the picker intent. The avatar is cropped and started without waiting for a result,
     * and its upload starts from a(Bitmap, float). Other targets are not cropped and come back
     * through onActivityResult with REQUEST_PICK_IMAGE.
     */
    private void openImagePicker() {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra(ExtraKeys.imagePosition, true);
        imagePicker.b(0);
        imagePicker.a( true );
        if( pickTarget == TARGET_AVATAR ) {
            intent.putExtra(ExtraKeys.isCrop, true);
            startActivity(intent);
        } else {
            intent.putExtra(ExtraKeys.isCrop, false);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        // Only resultCode is checked, not requestCode. The first item returned by imagePicker.l()
        // is uploaded from its file path, and pickTarget decides which upload callback receives
        // the response.
        if( resultCode == RESULT_OK ) {
            ToastUtil.showToast(R.string.upload_img_ing);
            ImageItem imageItem = (ImageItem) imagePicker.l().get(0);
            File file = new File(imageItem.path);
            if( pickTarget == TARGET_ID_CARD ) {
                idCardUploadTask = OnlineStudyApi.uploadFile(this, "/api/ImageUpload", file, new ModifyExpertPhotoCallback(this));
            } else if( pickTarget == TARGET_CERTIFICATE ) {
                certificateUploadTask = OnlineStudyApi.uploadFile(this, "/api/ImageUpload", file, new ModifyExpertCertCallback(this));
            }
        }
    }

    /**
     * Receives a Bitmap from the picker. A null bitmap is ignored; otherwise imagePicker.a(bitmap,
     * this) provides a File, which is uploaded only when the avatar is the current target.
     */
    @Override
    public void a( Bitmap bitmap, float compressSize ) {
        if( bitmap != null ) {
            ToastUtil.showToast(R.string.upload_img_ing);
            File file = imagePicker.a(bitmap, this);
            if( pickTarget == TARGET_AVATAR ) {
                avatarUploadTask = OnlineStudyApi.uploadFile(this, "/api/ImageUpload", file, new ModifyExpertAvatarCallback(this));
            }
        }
    }

    /**
     * Each handle is null until its kind of request has started once, hence the checks before
     * every cancel.
     */
    private void cancelRequests() {
        if( expertTask != null ) {
            expertTask.cancel();
        }
        if( orgListTask != null ) {
            orgListTask.cancel();
        }
        if( departmentListTask != null ) {
            departmentListTask.cancel();
        }
        if( modifyTask != null ) {
            modifyTask.cancel();
        }
        if( idCardUploadTask != null ) {
            idCardUploadTask.cancel();
        }
        if( certificateUploadTask != null ) {
            certificateUploadTask.cancel();
        }
        if( avatarUploadTask != null ) {
            avatarUploadTask.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // imagePicker is null when initViews never ran, for example when the first load failed, so
        // the check avoids a NullPointerException.
        if( imagePicker != null ) {
            imagePicker.b(this);
        }
        // Pending requests are cancelled before super.onDestroy so their callbacks do not arrive
        // for a destroyed activity.
        cancelRequests();
        super.onDestroy();
    }
}
