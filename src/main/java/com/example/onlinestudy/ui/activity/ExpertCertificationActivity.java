/*
 * Collects a user's application to become an expert and submits it. initViews binds the form rows.
 * When the launch status is 21 it also loads the earlier application through loadExpertInfo, and
 * fillExpert prefills the text, IDs and image URLs. Text rows are edited through input dialogs and
 * the organization comes back from SelectOrgActivity. Each image goes through a storage permission
 * request, the picker and an upload whose callback depends on uploadType. Tapping the approve row
 * runs validateInput, which copies the form into the fields, and only if it passes does everything
 * go to /api/ApplyExpert.
 */
package com.example.onlinestudy.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Expert;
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
 * 申请专家认证页面
 *
 */
public class ExpertCertificationActivity extends BaseToolBarActivity implements View.OnClickListener,
        com.pizidea.imagepicker.a_2.a_3 {
    private static final String TAG10 = "ExpertCertActivity";
    /**
     * Request codes that onActivityResult uses to tell an image pick from an organization pick;
     * they only need to differ from each other.
     */
    private static final int REQUEST_PICK_IMAGE = 5413;
    private static final int REQUEST_SELECT_ORG = 0x649;
    /**
     * Values stored in uploadType; they decide how openImagePicker launches the picker and which
     * upload runs afterwards.
     */
    private static final int TYPE_AVATAR = 1;
    private static final int TYPE_ID_PIC = 2;
    private static final int TYPE_CERTIFICATE = 3;
    LoadingLayout loadingLayout;
    LinearLayout avatarLayout;
    LinearLayout nameLayout;
    LinearLayout phoneLayout;
    LinearLayout docCertNumLayout;
    LinearLayout organizationLayout;
    LinearLayout departmentLayout;
    LinearLayout introLayout;
    LinearLayout idCardLayout;
    LinearLayout reasonLayout;
    LinearLayout jobLayout;
    ImageView avatarImage;
    ImageView certificateImage;
    ImageView idPicImage;
    TextView uploadCertificateText;
    TextView uploadIdText;
    TextView introText;
    TextView approveText;
    TextView nameText;
    TextView idCardText;
    TextView phoneText;
    TextView docNumberText;
    TextView organizationText;
    TextView departmentText;
    TextView reasonText;
    TextView jobText;
    TextView statusText;

    com.pizidea.imagepicker.a_2 imagePicker;
    /**
     * Form values, prefilled by fillExpert and reassigned from the text views by validateInput;
     * the submit request sends these fields.
     */
    private String expertName;
    private String cardNo;
    private String phone;
    private String certificateCode;
    // 组织 ID， 科室 ID
    private String orgId = null;
    String departmentId = null;
    /**
     * Locally chosen image references; when one is empty, validateInput replaces it with the
     * matching server URL from fillExpert before submitting.
     */
    String avatarPath = null;
    String certificatePath = null;
    String idPicPath = null;
    private String expertDesc;
    private String job;

    // 1 - 专家认证头像， 2 - 专家认证身份证件图， 3 - 证书图
    private int uploadType;

    /**
     * Status passed in through start; 21 switches initViews into prefill mode, and any other value
     * shows the not-applied label.
     */
    private int auditStatus;
    /**
     * Server image URLs from fillExpert; the image previews prefer these over the local paths.
     */
    private String expertHeadUrl = null;
    private String certificatePicUrl = null;
    private String cardImageUrl = null;

    /**
     * Passed as the rationale listener to each storage permission request made in onClick.
     */
    RationaleListener permissionCallback = new StoragePermissionRationale(this);

    /**
     * Only the audit status travels in the Intent; all form data is loaded or entered on this
     * page.
     */
    public static void start(Context context, int auditStatus) {
        Intent intent = new Intent(context, ExpertCertificationActivity.class);
        intent.putExtra(ExtraKeys.reviewCode, auditStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_certification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle("申请专家认证");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置显示返回按钮
        // Defaults to 0 when the extra is missing, which takes the not-applied branch in
        // initViews.
        auditStatus = getIntent().getIntExtra(ExtraKeys.reviewCode, 0);
        initViews();

    }

    private void initViews() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        avatarLayout = (LinearLayout) findViewById(R.id.ll_avatar);
        nameLayout = (LinearLayout) findViewById(R.id.ll_name);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone_number);
        docCertNumLayout = (LinearLayout) findViewById(R.id.ll_doc_cer_num);
        organizationLayout = (LinearLayout) findViewById(R.id.ll_organization);
        departmentLayout = (LinearLayout) findViewById(R.id.ll_department);
        introLayout = (LinearLayout) findViewById(R.id.ll_intro);
        idCardLayout = (LinearLayout) findViewById(R.id.ll_id_card);
        reasonLayout = (LinearLayout) findViewById(R.id.ll_reason);
        jobLayout = (LinearLayout) findViewById(R.id.ll_job);

        avatarImage = (ImageView) findViewById(R.id.img_avatar);
        certificateImage = (ImageView) findViewById(R.id.img_certificate_pic);
        idPicImage = (ImageView) findViewById(R.id.img_id_pic);
        uploadCertificateText = (TextView) findViewById(R.id.tv_upload_certificate);
        uploadIdText = (TextView) findViewById(R.id.tv_upload_id);
        introText = (TextView) findViewById(R.id.tv_intro);
        approveText = (TextView) findViewById(R.id.tv_approve_now);
        nameText = (TextView) findViewById(R.id.tv_name);
        idCardText = (TextView) findViewById(R.id.tv_id_card);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        docNumberText = (TextView) findViewById(R.id.tv_number);
        organizationText = (TextView) findViewById(R.id.tv_organization);
        departmentText = (TextView) findViewById(R.id.tv_department);
        reasonText = (TextView) findViewById(R.id.tv_reason);
        jobText = (TextView) findViewById(R.id.tv_job);
        statusText = (TextView) findViewById(R.id.tv_status);

        imagePicker = com.pizidea.imagepicker.a_2.a();
        avatarImage.setOnClickListener(this);
        idPicImage.setOnClickListener(this);
        certificateImage.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        docCertNumLayout.setOnClickListener(this);
        organizationLayout.setOnClickListener(this);
        departmentLayout.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        idCardLayout.setOnClickListener(this);
        jobLayout.setOnClickListener(this);
        uploadCertificateText.setOnClickListener(this);
        uploadIdText.setOnClickListener(this);
        approveText.setOnClickListener(this);

        imagePicker.a(this);

        // Only status 21 shows the check_fail label and reason row and starts a load; the loading
        // state is shown before the request is sent.
        if (auditStatus == 21) {
            statusText.setText(getString(R.string.check_fail));
            reasonLayout.setVisibility(View.VISIBLE);
            loadingLayout.showLoading();
            loadExpertInfo();

        } else {
            statusText.setText("未申请");
        }
        // The retry listener is set in both branches, but only the 21 branch shows the loading
        // state.
        loadingLayout.setOnRetryClickListener(new ExpertCertificationClickListener(this));
    }

    /**
     * 加载专家信息
     */
    final void loadExpertInfo() {
        // The request carries the stored user token, and its response goes to ExpertDataCallback.
        String token = ConfigProvider.getUserPrefs().getToken();
        OnlineStudyApi.getExpertByUserId(this, "/api/GetExpertById", token, new ExpertDataCallback(this));

    }

    /**
     * 填充专家信息
     *
     * @param expert 用户专家信息
     */
    void fillExpert(Expert expert) {
        // A null expert leaves every field and view as it was.
        if (expert != null) {
            expertName = expert.getExpertName();
            cardNo = expert.getCardNo();
            phone = expert.getTel();
            certificateCode = expert.getCertificateCode();
            // The IDs are stored so validateInput can pass without the user picking organization
            // and department again; the names only go to the text views.
            orgId = expert.getOrgID();
            departmentId = expert.getDepartmentID();
            expertDesc = expert.getExpertDesc();
            job = expert.getJob();
            // Kept apart from the local paths so validateInput can fall back to them when no new
            // image was chosen.
            expertHeadUrl = expert.getExpertHead();
            certificatePicUrl = expert.getCertificatePic();
            cardImageUrl = expert.getCardImage();
            nameText.setText(expertName);
            phoneText.setText(phone);
            idCardText.setText(cardNo);
            docNumberText.setText(certificateCode);
            organizationText.setText(expert.getOrgName());
            departmentText.setText(expert.getDepartName());
            jobText.setText(job);
            introText.setText(expertDesc);
            reasonText.setText(expert.getNoReason());

            // Placeholders show while each image loads; only the avatar is circle-cropped.
            Glide.with(this).load(expertHeadUrl).transform(new CircleTransformation(this)).placeholder(R.drawable.icon_me).into(avatarImage);
            Glide.with(this).load(cardImageUrl).placeholder(R.color.line).into(idPicImage);
            Glide.with(this).load(certificatePicUrl).placeholder(R.color.line).into(certificateImage);
        }
    }

    @Override
    public void onClick(View v) {
        // Returns at once when isRepeatClick reports true, so a second quick tap does nothing.
        if (SystemUtil.isRepeatClick()) return;
        switch (v.getId()) {
            case R.id.ll_intro:
                // The text view is passed to the dialog, and validateInput later reads the value
                // back from that same view.
                DialogUtils.showInputDialog(this, getString(R.string.introduce_expert), introText, 3);
                break;
            case R.id.ll_avatar:
                // Sets the literal 1, equal to TYPE_AVATAR, before the permission request;
                // openImagePicker reads uploadType to choose the picker mode.
                uploadType = 1;
                // Request code 100 matches the @PermissionGranted and @PermissionDenied handlers
                // below.
                PermissionRequest.with(this).requestCode(100).permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}).rationale(permissionCallback).send();
                break;
            case R.id.img_avatar:
                // The preview prefers the server URL over the local path. This branch tests only
                // for null, while the ID and certificate previews also skip empty strings. With
                // neither value set, nothing opens.
                if (expertHeadUrl != null) {
                    List<String> avatarUrls = new ArrayList<>();
                    avatarUrls.add(expertHeadUrl);
                    SelectorPreviewActivity.start(this, avatarUrls, 0, false);
                } else if (avatarPath != null) {
                    List<String> avatarUrls = new ArrayList<>();
                    avatarUrls.add(avatarPath);
                    SelectorPreviewActivity.start(this, avatarUrls, 0, false);
                }

                break;
            case R.id.ll_name:
                DialogUtils.showInputDialog(this, getString(R.string.name), nameText, 3);
                break;
            case R.id.ll_phone_number:
                DialogUtils.showInputDialog(this, getString(R.string.phone_number), phoneText, 0);
                break;
            case R.id.ll_id_card:
                DialogUtils.showInputDialog(this, getString(R.string.id_card_num), idCardText, 2);
                break;
            case R.id.img_id_pic:
                if (!StringUtil.isEmptyOrNull(cardImageUrl)) {
                    List<String> idUrls = new ArrayList<>();
                    idUrls.add(cardImageUrl);
                    SelectorPreviewActivity.start(this, idUrls, 0, false);
                } else if (!StringUtil.isEmptyOrNull(idPicPath)) {
                    List<String> idUrls = new ArrayList<>();
                    idUrls.add(idPicPath);
                    SelectorPreviewActivity.start(this, idUrls, 0, false);
                }
                break;
            case R.id.tv_upload_id:
                uploadType = TYPE_ID_PIC;
                PermissionRequest.with(this).requestCode(100).permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}).rationale(permissionCallback).send();
                break;
            case R.id.ll_doc_cer_num:

                DialogUtils.showInputDialog(this, getString(R.string.doctor_number), docNumberText, 0);
                break;
            case R.id.img_certificate_pic:
                if (!StringUtil.isEmptyOrNull(certificatePicUrl)) {
                    List<String> certificateUrls = new ArrayList<>();
                    certificateUrls.add(certificatePicUrl);
                    SelectorPreviewActivity.start(this, certificateUrls, 0, false);
                } else if (!StringUtil.isEmptyOrNull(certificatePath)) {
                    List<String> certificateUrls = new ArrayList<>();
                    certificateUrls.add(certificatePath);
                    SelectorPreviewActivity.start(this, certificateUrls, 0, false);
                }
                break;
            case R.id.tv_upload_certificate:
                uploadType = TYPE_CERTIFICATE;
                PermissionRequest.with(this).requestCode(100).permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}).rationale(permissionCallback).send();
                break;
            case R.id.ll_organization:
                // The chosen organization comes back under REQUEST_SELECT_ORG and is read in
                // onActivityResult.
                startActivityForResult(new Intent(this, SelectOrgActivity.class), REQUEST_SELECT_ORG);
                break;
            case R.id.ll_department:
                ParamsMap params = new ParamsMap();
                // Page 1 with size 10000 asks for up to 10000 departments in a single page.
                params.put("page_index", "1");
                params.put("page_size", "10000");
                OnlineStudyApi.listDepartments(this, "/api/GetDepartmentList", params, new DepartmentListCallback(this));
                break;

            case R.id.ll_job:
                DialogUtils.showInputDialog(this, getString(R.string.job), jobText, 3);
                break;
            case R.id.tv_approve_now:
                // Nothing is sent unless every check passes; validateInput also refreshes the
                // fields that are sent below.
                if (validateInput()) {
                    LoadingDialog.show(this);
                    String token = ConfigProvider.getUserPrefs().getToken();
                    // The image arguments may be server URLs rather than local paths, because
                    // validateInput falls back to them; SubmitResultCallback receives the
                    // response.
                    OnlineStudyApi.updateExpertJob(this, "/api/ApplyExpert", token, expertName, avatarPath, cardNo, phone, certificateCode, certificatePath, orgId, departmentId, expertDesc, idPicPath, job, new SubmitResultCallback(this));
                }
                break;
        }
    }

    /**
     * 校验输入
     *
     * @return 输入是否有效
     */
    private boolean validateInput() {
        // Each text value is copied into its field, with empty text turned into null, so the
        // checks below only have to test for one missing state.
        expertName = StringUtil.isEmptyOrNull(nameText.getText().toString()) ? null : nameText.getText().toString();
        cardNo = StringUtil.isEmptyOrNull(idCardText.getText().toString()) ? null : idCardText.getText().toString();
        phone = StringUtil.isEmptyOrNull(phoneText.getText().toString()) ? null : phoneText.getText().toString();
        certificateCode = StringUtil.isEmptyOrNull(docNumberText.getText().toString()) ? null : docNumberText.getText().toString();
        expertDesc = StringUtil.isEmptyOrNull(introText.getText().toString()) ? null : introText.getText().toString();
        job = StringUtil.isEmptyOrNull(jobText.getText().toString()) ? null : jobText.getText().toString();
        // A newly picked image wins; otherwise the URL from fillExpert is used, and both may be
        // null.
        avatarPath = StringUtil.isEmptyOrNull(avatarPath) ? expertHeadUrl : avatarPath;
        idPicPath = StringUtil.isEmptyOrNull(idPicPath) ? cardImageUrl : idPicPath;
        certificatePath = StringUtil.isEmptyOrNull(certificatePath) ? certificatePicUrl : certificatePath;
        // Checks run in a fixed order and stop at the first failure with a single toast. For
        // example, a name with an empty phone gives the can_not_empty message with the phone label
        // and returns false. Avatar, certificate number, certificate image, intro and job are not
        // checked.
        if (StringUtil.isEmptyOrNull(expertName)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.expert_name)));
            return false;
        }

        if (StringUtil.isEmptyOrNull(phone)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.phone_number)));
            return false;
        }
        if (!ValidateUtils.isPhoneNumber(phone)) {
            ToastUtil.showToast(getString(R.string.enter_correct_phone));
            return false;
        }
        if (StringUtil.isEmptyOrNull(cardNo)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.id_card)));
            return false;
        }
        if (!ValidateUtils.isIdCard(cardNo)) {
            ToastUtil.showToast(getString(R.string.enter_correct_id_num));
            return false;
        }
        // 证件照片路径


        if (StringUtil.isEmptyOrNull(idPicPath)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.doctor_idcard_picture)));
            return false;
        }

        // 机构 ID
        if (StringUtil.isEmptyOrNull(orgId)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.organization)));
            return false;

        }
        // 科室 ID
        if (StringUtil.isEmptyOrNull(departmentId)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.company_department)));
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system callback to PermissionRequest; the annotated handlers below are
        // keyed by request code 100.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Runs when storage permission for request 100 is granted; uploadType was already set in
     * onClick before the request.
     */
    @PermissionGranted(100)
    public void cancelMatchingRequests() {
        openImagePicker();
    }

    @PermissionDenied(100)
    public void onStoragePermissionDenied() {
        ToastUtil.showToast(getString(R.string.upload_img_permission_fail));
    }

    private void openImagePicker() {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra(ExtraKeys.singleChoice, true);
        imagePicker.b(0);
        imagePicker.a(true);

        // The avatar picker is started with cropping and without a request code, so
        // onActivityResult never sees it and the avatar upload happens in a(Bitmap, float). ID and
        // certificate picks return through REQUEST_PICK_IMAGE.
        if (uploadType == TYPE_AVATAR) {
            intent.putExtra(ExtraKeys.isCrop, true);
            startActivity(intent);
        } else {
            intent.putExtra(ExtraKeys.isCrop, false);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // A cancelled pick does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtil.showToast(R.string.upload_img_ing);
                    // 上传文件
                    File file = new File(((ImageItem) imagePicker.l().get(0)).path);
                    // Each image type gets its own callback; if uploadType is the avatar type
                    // here, nothing is uploaded.
                    if (uploadType == TYPE_ID_PIC) {
                        // 上传证件图片
                        OnlineStudyApi.uploadFile(this, "/api/ImageUpload", file, new PhotoUploadCallback(this));
                    } else if (uploadType == TYPE_CERTIFICATE) {
                        // 上传证书图片
                        OnlineStudyApi.uploadFile(this, "/api/ImageUpload", file, new SecondPhotoUploadCallback(this));
                    }

                }
                break;

            case REQUEST_SELECT_ORG:
                // Only result code 16091 is accepted; any other code, including a cancel, leaves
                // the organization unchanged.
                if (resultCode == 16091) {
                    organizationText.setText(data.getStringExtra("orgName"));
                    orgId = data.getStringExtra("orgId");
                }
                break;
        }

    }

    @Override
    public void a(Bitmap bitmap, float v) {
        // A null bitmap is ignored, and only the avatar type uploads here; the other types upload
        // from onActivityResult.
        if (bitmap != null) {
            ToastUtil.showToast(R.string.upload_img_ing);
            File file = imagePicker.a(bitmap, this);
            if (uploadType == TYPE_AVATAR) {
                // 上传头像图片
                OnlineStudyApi.uploadFile(this, "/api/ImageUpload", file, new ThirdPhotoUploadCallback(this));
            }

        }

    }

    @Override
    protected void onDestroy() {
        // The null check skips the call if imagePicker was never assigned.
        if (imagePicker != null) {
            imagePicker.b(this);
        }
        super.onDestroy();
    }

}
