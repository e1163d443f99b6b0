/*
 * Runs the screen where a user applies for organization certification: it shows a form of
 * organization fields, lets each one be edited through input dialogs, choice lists, pickers or
 * image uploads, and sends the form to "/api/ApplyOrganization". Callers open it through start,
 * which puts a review status in the intent; onCreate reads it, and when the status is 21 it loads
 * the saved record so that showOrganization can fill both the views and the backing String fields.
 * Form data lives in two places, the TextViews and the fields, and validateForm copies the view
 * text into the fields just before submission. Image uploads go through a storage permission
 * request with code 100 and then PickerActivity, and uploadType, set at click time, decides
 * whether the result arrives through a(Bitmap, float) or onActivityResult and which upload
 * callback receives it.
 */
package com.example.onlinestudy.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import com.example.onlinestudy.callback.CityListener;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.AppRequest;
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
import com.permission.core.RationaleListener;
import com.permission.request.PermissionDenied;
import com.permission.request.PermissionGranted;
import com.permission.request.PermissionRequest;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 机构认证页
 */
public class OrganizationCertificationActivity extends BaseToolBarActivity implements View.OnClickListener,
        CityListener, com.pizidea.imagepicker.a_2.a_3 {

    LoadingLayout loadingLayout;

    private TextView orgAddressView;
    private TextView orgIntroEdit;
    private TextView reasonView;
    /**
     * Package-private, like the other non-private views and fields here, so other classes in the
     * same package can read or set it; in this class only showOrganization writes its text.
     */
    TextView orgLevelView;

    private TextView contactView;
    private TextView contactNumView;
    TextView certificateTypeView;
    private TextView certificateNumView;
    private TextView orgEmailView;
    private TextView statusView;
    private TextView orgAreaView;
    private TextView orgDescView;
    private TextView orgWebView;

    ImageView iconView;
    private TextView orgNameEdit;
    private TextView uploadCertificateView;
    private TextView uploadIdView;
    private TextView approveNowView;

    ImageView idPicView;
    ImageView certificatePicView;

    /**
     * Comes from the ExtraKeys.reviewCode extra and defaults to 0 when the extra is absent;
     * initViews treats only the value 21 specially.
     */
    private int checkStatus;
    /**
     * Holds the level ID that is submitted, not the label shown in orgLevelView; validateForm
     * refuses to submit while it is empty.
     */
    String orgLevelId=null;//机构等级
    /**
     * Set by showOrganization or onCitySelected; the ID is what gets submitted, while orgAreaView
     * only shows the city name.
     */
    private String areaId= null;//区域ID
    /**
     * Within this class these three paths are assigned only in validateForm, which replaces an
     * empty value with the matching server URL; the other two methods that read them are the
     * preview branches in onClick and the submit call.
     */
    String certificatePicPath=null;//机构资质照路径
    String idPicPath =null;//证件照片
    String iconPath =null;//机构头像路径

    /**
     * One listener instance, built around this activity, is reused as the rationale for every
     * storage permission request in onClick.
     */
    private RationaleListener permissionCallback = new PermissionRequestCallback(this);
    /**
     * Must be set before the permission request, because launchImagePicker, a(Bitmap, float) and
     * onActivityResult all read it later; its initial 0 matches none of the three constants, so no
     * upload is chosen until a button sets it.
     */
    private int uploadType;//上传照片的类型
    private  final static int UPLOAD_TYPE_ICON=1;
    private  final static int UPLOAD_TYPE_ID=2;
    private  final static int UPLOAD_TYPE_CERTIFICATE=3;

    /**
     * These fields are the values actually submitted; showOrganization fills them from the server,
     * and validateForm overwrites the text-backed ones from the views right before the request is
     * built.
     */
    private String orgName;
    private String orgAddress;
    private String orgDesc;
    private String orgTitle;
    private String certificateType;
    private String certificateCode;
    private String contactPerson;
    private String contactNum;
    private String orgEmail;
    private String orgWeb;
    private String logo;
    private String orgRemark;
    private String orgRegion;
    private String orgId;
    private String orgCode;
    private String orgUnit;
    private String orgNote;
    /**
     * Server image URLs filled by showOrganization; onClick previews them when no local path
     * exists, and validateForm uses them as fallbacks for the local paths.
     */
    private String certificatePic;
    private String orgSealPic;
    private String orgPhonePic;

    /**
     * Used only for the picker when no crop is needed; onActivityResult switches on this code.
     */
    private final static int REQUEST_PICK_IMAGE=5413;
    /**
     * Obtained in initViews and passed this activity as its a_3; onDestroy passes this activity to
     * its b method before the activity goes away.
     */
    private com.pizidea.imagepicker.a_2 imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_certification);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        // getSupportActionBar returns the toolbar installed on the line above, so it is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.org_cer));
        checkStatus = getIntent().getIntExtra(ExtraKeys.reviewCode, 0);
        initViews();
    }

    /**
     * Every clickable row, image and button below uses this activity as its listener, so onClick
     * tells them apart by view ID.
     */
    private void initViews() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        certificatePicView = (ImageView) findViewById(R.id.iv_certificate_pic);
        idPicView = (ImageView) findViewById(R.id.iv_id_pic);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        LinearLayout iconLayout = (LinearLayout) findViewById(R.id.ll_icon);
        LinearLayout orgDescLayout = (LinearLayout) findViewById(R.id.ll_org_desc);
        LinearLayout certTypeLayout = (LinearLayout) findViewById(R.id.ll_certificate_type);
        LinearLayout orgNameLayout = (LinearLayout) findViewById(R.id.ll_org_name);
        LinearLayout orgIntroLayout = (LinearLayout) findViewById(R.id.ll_org_intro);
        LinearLayout certNumLayout = (LinearLayout) findViewById(R.id.ll_certificate_num);
        LinearLayout contactLayout = (LinearLayout) findViewById(R.id.ll_contact);
        LinearLayout contactNumLayout = (LinearLayout) findViewById(R.id.ll_contact_num);
        LinearLayout orgAddressLayout = (LinearLayout) findViewById(R.id.ll_org_address);
        LinearLayout orgWebLayout = (LinearLayout) findViewById(R.id.ll_org_web);
        LinearLayout orgLevelLayout = (LinearLayout) findViewById(R.id.ll_org_level);
        LinearLayout orgEmailLayout = (LinearLayout) findViewById(R.id.ll_org_email);
        LinearLayout orgAreaLayout = (LinearLayout) findViewById(R.id.ll_org_area);
        LinearLayout reasonLayout = (LinearLayout) findViewById(R.id.ll_reason);
        orgNameEdit = (TextView) findViewById(R.id.et_org_name);
        orgIntroEdit = (TextView) findViewById(R.id.et_org_intro);
        certificateNumView = (TextView) findViewById(R.id.et_certificate_num);
        contactView = (TextView) findViewById(R.id.et_contact);
        contactNumView = (TextView) findViewById(R.id.et_contact_num);
        orgDescView= (TextView) findViewById(R.id.tv_org_desc);
        certificateTypeView = (TextView) findViewById(R.id.tv_certificate_type);
        uploadCertificateView = (TextView) findViewById(R.id.tv_upload_certificate);
        uploadIdView = (TextView) findViewById(R.id.tv_upload_id);
        orgAddressView = (TextView) findViewById(R.id.tv_org_address);
        orgWebView = (TextView) findViewById(R.id.tv_org_web);
        orgLevelView = (TextView) findViewById(R.id.tv_org_level);
        orgEmailView = (TextView) findViewById(R.id.tv_org_email);
        orgAreaView = (TextView) findViewById(R.id.tv_org_area);
        reasonView = (TextView) findViewById(R.id.tv_reason);
        statusView = (TextView) findViewById(R.id.tv_status);
        approveNowView = (TextView) findViewById(R.id.tv_approve_now);
        iconLayout.setOnClickListener(this);
        orgNameLayout.setOnClickListener(this);
        orgIntroLayout.setOnClickListener(this);
        orgDescLayout.setOnClickListener(this);
        certTypeLayout.setOnClickListener(this);
        certNumLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        contactNumLayout.setOnClickListener(this);
        orgAddressLayout.setOnClickListener(this);
        orgWebLayout.setOnClickListener(this);
        orgLevelLayout.setOnClickListener(this);
        orgEmailLayout.setOnClickListener(this);
        orgAreaLayout.setOnClickListener(this);
        idPicView.setOnClickListener(this);
        certificatePicView.setOnClickListener(this);
        iconView.setOnClickListener(this);
        uploadIdView.setOnClickListener(this);
        uploadCertificateView.setOnClickListener(this);
        approveNowView.setOnClickListener(this);

        //图片选择器
        imagePicker = com.pizidea.imagepicker.a_2.a();
        imagePicker.a((com.pizidea.imagepicker.a_2.a_3)this);

        // Only status 21, marked as rejected, shows the reason row and fetches the saved data;
        // every other value, including the default 0, leaves the form empty with the "未申请" label.
        if (checkStatus == 21) {//审核未通过
            statusView.setText(getString(R.string.check_fail));
            reasonLayout.setVisibility(View.VISIBLE);
            loadOrganization();
        } else {
            statusView.setText("未申请");
        }
    }

    /**
     * Looks up the organization by the stored user ID and passes the response to
     * OrgCertInfoCallback, which receives this activity.
     */
    private void loadOrganization() {
        //获取机构信息
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("userid", ConfigProvider.getUserPrefs().getUserId());
        OnlineStudyApi.getOrganization(this, "/api/GetOrganizationById", paramsMap, new OrgCertInfoCallback(this));
    }

    /**
     * Fills the backing fields as well as the views, so a user who edits nothing still submits the
     * loaded data; orgLevelId, areaId, certificatePic and orgPhonePic have no view that
     * validateForm rereads, so this is the only way they get filled from the server record.
     */
    void showOrganization(Orgnazition orgnazition) {
        orgNameEdit.setText(orgnazition.getOrgName());
        orgAreaView.setText(orgnazition.getCity());
        orgIntroEdit.setText(orgnazition.getOrgTitle());
        orgDescView.setText(orgnazition.getOrgDesc());
        // The server sends a code, so it is mapped to a label for display; for example "2" shows
        // the tax registration label, and validateForm maps the label back to "2" on submit.
        certificateTypeView.setText(codeToCertificateType(orgnazition.getCertificateType()));
        certificateNumView.setText(orgnazition.getCertificateCode());
        contactView.setText(orgnazition.getLinkMan());
        contactNumView.setText(orgnazition.getTel());
        orgAddressView.setText(orgnazition.getOrgAddress());
        orgWebView.setText(orgnazition.getOrgWeb());
        // The view shows the level name from getLevel, while the submitted ID is stored separately
        // in orgLevelId a few lines below.
        orgLevelView.setText(orgnazition.getLevel());
        orgEmailView.setText(orgnazition.getEmail());
        reasonView.setText(orgnazition.getNoReason());
        orgName=orgnazition.getOrgName();
        orgAddress=orgnazition.getOrgAddress();
        orgDesc=orgnazition.getOrgDesc();
        orgTitle=orgnazition.getOrgTitle();
        contactNum=orgnazition.getTel();
        orgWeb=orgnazition.getOrgWeb();
        orgLevelId=orgnazition.getOrgLevelID();
        orgEmail=orgnazition.getEmail();
        contactPerson=orgnazition.getLinkMan();
        areaId=orgnazition.getAreaID();
        orgId=orgnazition.getID();
        certificateType=orgnazition.getCertificateType();
        certificateCode=orgnazition.getCertificateCode();
        certificatePic=orgnazition.getCertificatePic();
        orgPhonePic=orgnazition.getOrgPhonePic();
        logo=orgnazition.getLogo();
        //机构头像裁剪为圆形
        Glide.with(this).load(logo)
                .transform(new BitmapTransformation[]{new CircleTransformation(this)})
                .placeholder(R.drawable.list_icon_jigou).into(iconView);
        // The ID and certificate images are loaded from the server URLs as they are, with no
        // transformation or placeholder.
        Glide.with(this).load(orgPhonePic).into(idPicView);
        Glide.with(this).load(certificatePic).into(certificatePicView);
    }

    /**
     * The status passed here becomes checkStatus in onCreate; pass 21 to open the form prefilled
     * with the rejected application.
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, OrganizationCertificationActivity.class);
        intent.putExtra(ExtraKeys.reviewCode, status);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // A quick second tap is dropped before the switch, so, for example, it cannot open a
        // second dialog or send the application twice.
        if(SystemUtil.isRepeatClick()){
            //重复点击直接返回
            return ;
        }
        switch (v.getId()) {
            case R.id.ll_org_name://机构名称
                // The dialog writes the entered text into orgNameEdit; the field orgName only
                // picks it up when validateForm runs.
                DialogUtils.showInputDialog(OrganizationCertificationActivity.this, getString(R.string.org_name), orgNameEdit, 3);
                break;
            // A locally chosen image takes priority over the server URL; if both are empty the tap
            // does nothing.
            case R.id.iv_certificate_pic://机构资质照
                if(!StringUtil.isEmptyOrNull(certificatePicPath)){
                    //查看本地图片
                    List<String> images=new ArrayList<>();
                    images.add(certificatePicPath);
                    SelectorPreviewActivity.start(this,images,0,false);
                }else if(!StringUtil.isEmptyOrNull(certificatePic)){
                    //查看网络图片
                    List<String> images=new ArrayList<>();
                    images.add(certificatePic);
                    SelectorPreviewActivity.start(this,images,0,false);
                }
                break;
            case R.id.iv_icon://机构头像
                //图片预览
                if(logo!=null){
                    List<String> images=new ArrayList<>();
                    images.add(logo);
                    SelectorPreviewActivity.start(this,images,0,false);
                }else if(iconPath!=null){
                    List<String> images=new ArrayList<>();
                    images.add(iconPath);
                    SelectorPreviewActivity.start(this,images,0,false);
                }
                break;
            case R.id.ll_icon://机构头像
                // Setting the type before asking for permission lets launchImagePicker, which runs
                // after the grant, know that this image must be cropped.
                uploadType=UPLOAD_TYPE_ICON;
                // Request code 100 must match the values in @PermissionGranted(100) and
                // @PermissionDenied(100) below, or neither handler would run.
                PermissionRequest.with(OrganizationCertificationActivity.this)
                        .requestCode(100)
                        .permission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                        .rationale(permissionCallback)
                        .send();
                break;
            case R.id.iv_id_pic://证件照
                //查看本地图片
                if(!StringUtil.isEmptyOrNull(idPicPath)){
                    List<String> images=new ArrayList<>();
                    images.add(idPicPath);
                    SelectorPreviewActivity.start(this,images,0,false);
                }else if(!StringUtil.isEmptyOrNull(orgPhonePic)){//查看服务器上的图片
                    List<String> images=new ArrayList<>();
                    images.add(orgPhonePic);
                    SelectorPreviewActivity.start(this,images,0,false);
                }
                break;
            case R.id.ll_org_intro://机构简介
                DialogUtils.showInputDialog(OrganizationCertificationActivity.this, getString(R.string.org_intro), orgIntroEdit, 3);
                break;
            case R.id.ll_org_desc://机构描述
                DialogUtils.showInputDialog(this, getString(R.string.org_desc), orgDescView, 3);
                break;
            case R.id.ll_certificate_type://证件类型
                // The labels come from a resource array; passing -1 opens the list with no item
                // checked, and ItemChoiceClickListener receives the same array to resolve the
                // tapped index.
                final String[] certificates = getResources().getStringArray(R.array.certificate_array);
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.cer_type))
                        .setSingleChoiceItems(certificates, -1, new ItemChoiceClickListener(this, certificates))
                        .create().show();
                break;
            case R.id.ll_certificate_num://证件编号
                DialogUtils.showInputDialog(OrganizationCertificationActivity.this, getString(R.string.org_cer_num), certificateNumView, 0);
                break;

            case R.id.ll_contact://联系人
                DialogUtils.showInputDialog(OrganizationCertificationActivity.this, getString(R.string.contact_person), contactView, 3);
                break;
            case R.id.ll_contact_num://联系人电话
                DialogUtils.showInputDialog(OrganizationCertificationActivity.this, getString(R.string.contact_person_phone), contactNumView, 1);
                break;
            case R.id.ll_org_address://机构地址
                DialogUtils.showInputDialog(OrganizationCertificationActivity.this, getString(R.string.org_address), orgAddressView, 3);
                break;
            case R.id.ll_org_email://邮箱
                DialogUtils.showInputDialog(OrganizationCertificationActivity.this, getString(R.string.email), orgEmailView, 2);
                break;
            case R.id.ll_org_web://机构网址
                DialogUtils.showInputDialog(OrganizationCertificationActivity.this, getString(R.string.org_web), orgWebView, 3);
                break;
            case R.id.ll_org_level:
                //选择机构等级
                LoadingDialog.show(this);
                ParamsMap params = new ParamsMap();
                params.put("page_index", "1");
                params.put("page_size", "100");
                OnlineStudyApi.listOrgLevels(OrganizationCertificationActivity.this, "/api/GetOrganizationLevelList", params, new OrgLevelDialogCallback(OrganizationCertificationActivity.this));
                break;
            case R.id.ll_org_area://所在地区
                showAreaPicker();
                break;
            case R.id.tv_upload_id://上传照片证件
                // As with the icon, uploadType must be set before the permission request, because
                // onActivityResult uses it to choose LicenseUploadCallback.
                uploadType=UPLOAD_TYPE_ID;
                PermissionRequest.with(OrganizationCertificationActivity.this)
                        .requestCode(100)
                        .permission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                        .rationale(permissionCallback)
                        .send();
                break;
            case R.id.tv_upload_certificate://上传机构资质
                // This type makes onActivityResult choose CoverUploadCallback for the selected
                // image.
                uploadType=UPLOAD_TYPE_CERTIFICATE;
                PermissionRequest.with(OrganizationCertificationActivity.this)
                        .requestCode(100)
                        .permission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                        .rationale(permissionCallback)
                        .send();
                break;
            case R.id.tv_approve_now://申请
                // validateForm must run first, because it refreshes every field this call reads
                // and substitutes the server image URLs for empty local paths.
                if (validateForm()) {
                    //调用申请机构认证接口
                    ApiRequest orgRequest = OnlineStudyApi.updateOrganizationByUser(OrganizationCertificationActivity.this, "/api/ApplyOrganization",
                            ConfigProvider.getUserPrefs().getUserId(),orgName,orgAddress,orgDesc,idPicPath,orgTitle,contactNum,orgWeb,
                            orgLevelId,areaId,certificateCode,certificatePicPath,certificateType,orgEmail,contactPerson,new OrgCertSubmitCallback(OrganizationCertificationActivity.this));
                    // The request is registered through addRequest under this class with the tag
                    // "applyOrgReq".
                    addRequest(new AppRequest(OrganizationCertificationActivity.class, orgRequest, true, "applyOrgReq"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies each view's text into its field, turning empty text into null, and then checks the
     * required values in a fixed order; the first failure shows one toast and returns false. For
     * example, with a name and a level set but no area chosen, the area toast appears and nothing
     * later is checked. Email is optional, but a non-empty email must pass isEmail.
     */
    private boolean validateForm() {
        orgName=StringUtil.isEmptyOrNull(orgNameEdit.getText().toString())?null:orgNameEdit.getText().toString();
        orgAddress=StringUtil.isEmptyOrNull(orgAddressView.getText().toString())?null:orgAddressView.getText().toString();
        orgDesc=StringUtil.isEmptyOrNull(orgDescView.getText().toString())?null:orgDescView.getText().toString();
        orgTitle=StringUtil.isEmptyOrNull(orgIntroEdit.getText().toString())?null:orgIntroEdit.getText().toString();
        contactNum=StringUtil.isEmptyOrNull(contactNumView.getText().toString())?null:contactNumView.getText().toString();
        orgWeb=StringUtil.isEmptyOrNull(orgWebView.getText().toString())?null:orgWebView.getText().toString();
        certificateCode=StringUtil.isEmptyOrNull(certificateNumView.getText().toString())?null:certificateNumView.getText().toString();
        // Stores the code rather than the label, so choosing the business license label yields
        // "1".
        certificateType=StringUtil.isEmptyOrNull(certificateTypeView.getText().toString())?null:certificateTypeToCode(certificateTypeView.getText().toString());
        orgEmail=StringUtil.isEmptyOrNull(orgEmailView.getText().toString())?null:orgEmailView.getText().toString();
        contactPerson=StringUtil.isEmptyOrNull(contactView.getText().toString())?null:contactView.getText().toString();
        // The icon gets the same fallback to the server logo, but it is not among the required
        // checks below.
        iconPath =StringUtil.isEmptyOrNull(iconPath)?logo:iconPath;
        idPicPath=StringUtil.isEmptyOrNull(idPicPath)?orgPhonePic:idPicPath;
        certificatePicPath=StringUtil.isEmptyOrNull(certificatePicPath)?certificatePic:certificatePicPath;
        if (StringUtil.isEmptyOrNull(orgName)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.org_name)));
            return false;
        } else if(StringUtil.isEmptyOrNull(orgLevelId)){
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.org_level)));
            return false;
        } else if(StringUtil.isEmptyOrNull(areaId)){
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.org_area)));
            return false;
        } else if (StringUtil.isEmptyOrNull(certificateType)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.cer_type)));
            return false;
        } else if (StringUtil.isEmptyOrNull(certificateCode)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.org_cer_num)));
            return false;
        } else if (StringUtil.isEmptyOrNull(certificatePicPath)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.org_cer_img)));
            return false;
        } else if (StringUtil.isEmptyOrNull(contactPerson)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.contact_person)));
            return false;
        } else if (StringUtil.isEmptyOrNull(contactNum)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.contact_person_phone)));
            return false;
        }  else if (!ValidateUtils.isPhoneNumber(contactNum)) {
            ToastUtil.showToast(getString(R.string.enter_correct_phone_mobile));
            return false;
        } else if (!StringUtil.isEmptyOrNull(orgEmail) && !ValidateUtils.isEmail(orgEmail)) {
            ToastUtil.showToast(getString(R.string.enter_correct_email));
            return false;
        } else {
            return true;
        }
    }


    /**
     * Maps a label to a code: the business license label gives "1", the tax registration label
     * gives "2", and any other text, including the "other" label, gives "99". The type must not be
     * null; validateForm only calls this with non-empty text.
     */
    private String certificateTypeToCode(String type){
        return (type.equals( getString(R.string.business_license))) ? "1" : (type.equals(getString(R.string.tax_registration_certificate)))?"2" : "99";
    }

    /**
     * Both "99" and any unknown code show the "other" label; the code must not be null, because a
     * switch on a null String throws NullPointerException.
     */
    private String codeToCertificateType(String code){
        switch (code) {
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

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strings, @NonNull int[] grantResults) {
        // Hands the result to the permission library, which then calls whichever annotated method
        // below matches request code 100.
        PermissionRequest.onRequestPermissionsResult(this, i, strings, grantResults);
    }

    /**
     * Called after storage access is granted; it opens the picker for whichever uploadType the tap
     * set.
     */
    @PermissionGranted(100)
    public void onStoragePermissionGranted() {
        launchImagePicker();
    }

    @PermissionDenied(100)
    public void onStoragePermissionDenied() {
        ToastUtil.showToast(getString(R.string.upload_img_permission_fail));
    }
    /**
     * Always single choice; for the icon, crop is on and the activity is started without a result,
     * so the cropped image comes back through a(Bitmap, float) instead. The other two types turn
     * crop off and wait for onActivityResult with REQUEST_PICK_IMAGE.
     */
    private void launchImagePicker() {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra(ExtraKeys.singleChoice, true);
        imagePicker.b(0);
        imagePicker.a(true);
        if(uploadType==UPLOAD_TYPE_ICON){
            //头像需要裁剪
            intent.putExtra(ExtraKeys.isCrop,true );
            startActivity(intent);
        }else{
            intent.putExtra(ExtraKeys.isCrop,false );
            startActivityForResult(intent,REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onDestroy() {
        // The picker is assigned in initViews during onCreate; the null check covers the case
        // where that point was never reached.
        if(imagePicker!=null) {
            imagePicker.b(this);
        }
        super.onDestroy();
    }

    @Override
    public void onCitySelected(City city) {
        orgAreaView.setText(city.getCity());
        areaId=city.getID();
    }

    /**
     * A page size of 10000 asks for the whole area list in one request; the loading dialog is
     * shown first and the result goes to ProvinceDialogCallback.
     */
    private void showAreaPicker() {
        LoadingDialog.show(this);
        ParamsMap params = new ParamsMap();
        params.put("page_index", "1");
        params.put("page_size", "10000");
        OnlineStudyApi.listProvinces(OrganizationCertificationActivity.this, "/api/GetAreaList", params, new ProvinceDialogCallback(OrganizationCertificationActivity.this));
    }

    @Override
    public void a(Bitmap bitmap, float scale) {
        if (bitmap!= null) {
            ToastUtil.showToast(R.string.upload_img_ing);
            File file=imagePicker.a(bitmap,this);
            if(uploadType==UPLOAD_TYPE_ICON){
                OnlineStudyApi.uploadFile(OrganizationCertificationActivity.this, "/api/ImageUpload", file, new LogoUploadCallback(OrganizationCertificationActivity.this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtil.showToast(R.string.upload_img_ing);
                    // Single choice is set in launchImagePicker, so the first item in the picker's
                    // list is taken as the chosen image; this line expects the list to hold at
                    // least one item.
                    List<ImageItem> imageItems=imagePicker.l();
                    ImageItem imageItem=imageItems.get(0);
                    File imageFile=new File(imageItem.path);
                    // The ID and certificate types each get their own callback; the icon type
                    // never arrives here because launchImagePicker starts the picker without a
                    // result for it.
                    if (uploadType == UPLOAD_TYPE_ID) {
                        //上传证件照片
                        OnlineStudyApi.uploadFile(OrganizationCertificationActivity.this, "/api/ImageUpload", imageFile, new LicenseUploadCallback(OrganizationCertificationActivity.this));
                    } else if (uploadType == UPLOAD_TYPE_CERTIFICATE) {
                        //上传机构资质照片
                        OnlineStudyApi.uploadFile(OrganizationCertificationActivity.this, "/api/ImageUpload", imageFile, new CoverUploadCallback(OrganizationCertificationActivity.this));
                    }
                }
                break;
            default:
                break;
        }
    }

}
