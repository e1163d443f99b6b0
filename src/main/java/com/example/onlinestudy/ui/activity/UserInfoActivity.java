/*
 * Shows the signed-in user's profile and lets them edit it and change the avatar. initViews binds
 * every row, shows the loading view and fetches the profile, and showUserInfo fills the text views
 * from the result. Tapping a row opens an input dialog or a sex chooser tied to that row's text
 * view, so edits live only in the views until the approve button runs validateInput, which copies
 * them into fields and sends the update. The avatar row asks for storage read permission under
 * code 100; once granted, the picker opens, and its bitmap callback uploads the chosen image. The
 * update reads userPrefs, which only showUserInfo assigns, so it needs the profile to have loaded
 * first.
 */
package com.example.onlinestudy.ui.activity;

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
import com.example.okhttp.request.HttpRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.config.UserPrefs;
import com.example.onlinestudy.model.MyInfo;
import com.example.onlinestudy.util.DialogUtils;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.ValidateUtils;
import com.example.onlinestudy.widget.CircleTransformation;
import com.example.onlinestudy.widget.LoadingLayout;

import com.permission.core.RationaleListener;
import com.permission.request.PermissionDenied;
import com.permission.request.PermissionGranted;
import com.permission.request.PermissionRequest;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseToolBarActivity implements View.OnClickListener, com.pizidea.imagepicker.a_2.a_3 {

    private Toolbar toolbar;
    LoadingLayout loadingLayout;
    ImageView avatarView;
    private TextView nameView;
    TextView sexView;
    private TextView nickNameView;
    private TextView idCardView;
    private TextView phoneView;
    private TextView emailView;
    private TextView approveView;
    private TextView userNoView;
    private TextView companyView;
    private TextView signatureView;
    /**
     * The three request handles are kept only so onDestroy can cancel whichever were started.
     */
    private HttpRequest infoRequest;
    private com.pizidea.imagepicker.a_2 imagePicker;
    private UserPrefs userPrefs;
    /**
     * These fields are written by validateInput just before each submit and are sent as they
     * stand.
     */
    private String name;
    private String nickName;
    private int sex;
    private String identity;
    private String signature;
    private String email;
    private String company;
    private String phone;
    private String cardNo;
    String localAvatar = null;
    private HttpRequest modifyRequest;
    private HttpRequest uploadRequest;
    String avatarUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.modify_user));
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        LinearLayout llAvatar = (LinearLayout) findViewById(R.id.ll_avatar);
        LinearLayout llName = (LinearLayout) findViewById(R.id.ll_name);
        LinearLayout llSex = (LinearLayout) findViewById(R.id.ll_sex);
        LinearLayout llSignature = (LinearLayout) findViewById(R.id.ll_signature);
        LinearLayout llNickName = (LinearLayout) findViewById(R.id.ll_nick_name);
        LinearLayout llIdCard = (LinearLayout) findViewById(R.id.ll_id_card);
        LinearLayout llPhone = (LinearLayout) findViewById(R.id.ll_phone_number);
        LinearLayout llEmail = (LinearLayout) findViewById(R.id.ll_email);
        LinearLayout llCompany = (LinearLayout) findViewById(R.id.ll_company);

        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        sexView = (TextView) findViewById(R.id.tv_sex);
        signatureView = (TextView) findViewById(R.id.tv_signature);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        idCardView = (TextView) findViewById(R.id.tv_id_card);
        phoneView = (TextView) findViewById(R.id.tv_phone_number);
        emailView = (TextView) findViewById(R.id.tv_email);
        approveView = (TextView) findViewById(R.id.tv_approve_now);
        userNoView = (TextView) findViewById(R.id.tv_user_no);
        companyView = (TextView) findViewById(R.id.tv_company);
        llAvatar.setOnClickListener(this);
        llName.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llSignature.setOnClickListener(this);
        llNickName.setOnClickListener(this);
        llIdCard.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llEmail.setOnClickListener(this);
        llCompany.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        approveView.setOnClickListener(this);
        // The retry listener receives the activity so it can start the load again.
        loadingLayout.setOnRetryClickListener(new UserInfoRetryListener(this));
        // The loading view is shown before the request, so it stays up until the callback changes
        // it.
        loadingLayout.showLoading();
        loadUserInfo();
        // The picker registers this activity here, and onDestroy passes this back to it before
        // teardown.
        imagePicker = com.pizidea.imagepicker.a_2.a();
        imagePicker.a((com.pizidea.imagepicker.a_2.a_3) this);
    }

    final void loadUserInfo() {
        infoRequest = OnlineStudyApi.getMyInfo(this, "/api/MyInfo", ConfigProvider.getUserPrefs().getUserId(), new UserInfoCallback(this));
    }

    /**
     * A null profile leaves the screen unchanged. Sex 0 shows the male text and any other value
     * the female text, so both 1 and 2 read as female.
     */
    void showUserInfo(MyInfo myInfo) {
        if (myInfo != null) {
            userPrefs = ConfigProvider.getUserPrefs();
            nameView.setText(myInfo.getUserName());
            int sex = myInfo.getSex();
            sexView.setText(sex==0?getString(R.string.male):getString(R.string.female));
            userNoView.setText(myInfo.getUserNo());
            nickNameView.setText(myInfo.getNickName());
            idCardView.setText(myInfo.getCardNo());
            phoneView.setText(myInfo.getPhone());
            companyView.setText(myInfo.getCommpany());
            emailView.setText(myInfo.getEmail());
            signatureView.setText(myInfo.getSignature());
            Glide.with(this)
                    .load(myInfo.getUserPic())
                    .placeholder(R.drawable.icon_me)
                    .transform(new BitmapTransformation[]{new CircleTransformation(this)})
                    .into(avatarView);
            // The remote URL is kept for the full-size preview when no local image was chosen.
            avatarUrl = myInfo.getUserPic();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_avatar:
                PermissionRequest.with(this)
                        .requestCode(100)
                        .permission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                        .rationale(permissionListener)
                        .send();
                break;
            case R.id.ll_name:
                DialogUtils.showInputDialog(this, getString(R.string.name), nameView, 3);
                break;
            case R.id.ll_nick_name:
                DialogUtils.showInputDialog(this, getString(R.string.nick_name), nickNameView, 3);
                break;
            case R.id.ll_company:
                DialogUtils.showInputDialog(this, getString(R.string.organization), companyView, 2);
                break;
            case R.id.ll_sex:
                final String[] array = getResources().getStringArray(R.array.sex_array);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.sex))
                        .setSingleChoiceItems(array, -1, new UserInfoChoiceDialogListener(this, array))
                        .create()
                        .show();
                break;
            case R.id.ll_phone_number:
                DialogUtils.showInputDialog(this, getString(R.string.cell_phone), phoneView, 2);
                break;
            case R.id.ll_id_card:
                DialogUtils.showInputDialog(this, getString(R.string.id_card_num), idCardView, 2);
                break;
            case R.id.ll_email:
                DialogUtils.showInputDialog(this, getString(R.string.email), emailView, 2);
                break;
            case R.id.ll_signature:
                DialogUtils.showInputDialog(this, getString(R.string.personalized_signature), signatureView, 3);
                break;
            case R.id.tv_approve_now:
                // Nothing is sent unless every check passes, and the loading dialog appears before
                // the request starts.
                if (validateInput()) {
                    LoadingDialog.show(this);
                    modifyRequest = OnlineStudyApi.updateUserProfile(this, "/api/ModifyUser", userPrefs.getUserId(),
                            name, nickName, localAvatar, identity, signature, email, company, phone, sex,
                            cardNo, new UserInfoSubmitCallback(this));
                }
                break;
            case R.id.iv_avatar:
                // The preview prefers the local image over the remote URL and opens nothing when
                // neither is set.
                if (localAvatar != null) {
                    List<String> paths = new ArrayList<>();
                    paths.add(localAvatar);
                    SelectorPreviewActivity.start(this, paths, 0,false);
                } else if (avatarUrl != null) {
                    List<String> paths = new ArrayList<>();
                    paths.add(avatarUrl);
                    SelectorPreviewActivity.start(this, paths, 0,false);
                }
                break;
        }
    }

    /**
     * Empty text becomes null, so unfilled rows are sent as null rather than as an empty string.
     * Sex maps back the opposite way to showUserInfo: the male text becomes 0 and anything else 1.
     * Checks run in order and the first failure shows one toast and returns false. For example,
     * name "Li" with an empty nickname gives the nickname toast. Phone, email and ID are checked
     * only when filled in.
     */
    private boolean validateInput() {
        boolean flag = false;
        name = StringUtil.isEmptyOrNull(nameView.getText().toString())?null:nameView.getText().toString();
        nickName = StringUtil.isEmptyOrNull(nickNameView.getText().toString())?null:nickNameView.getText().toString();
        sex = sexView.getText().toString().equals(getString(R.string.male))?0:1;
        cardNo = StringUtil.isEmptyOrNull(idCardView.getText().toString())?null:idCardView.getText().toString();
        phone = StringUtil.isEmptyOrNull(phoneView.getText().toString())?null:phoneView.getText().toString();
        email = StringUtil.isEmptyOrNull(emailView.getText().toString())?null:emailView.getText().toString();
        signature = StringUtil.isEmptyOrNull(signatureView.getText().toString())?null:signatureView.getText().toString();
        identity = null;//暂时不修改
        company = StringUtil.isEmptyOrNull(companyView.getText().toString())?null:companyView.getText().toString();
        if (StringUtil.isEmptyOrNull(name)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.name)));
        } else if (StringUtil.isEmptyOrNull(nickName)) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.nick_name)));
        } else if (!StringUtil.isEmptyOrNull(phone) && !ValidateUtils.isPhoneNumber(phone)) {
            ToastUtil.showToast(getString(R.string.enter_correct_phone));
        } else if (!StringUtil.isEmptyOrNull(email) && !ValidateUtils.isEmail(email)) {
            ToastUtil.showToast(getString(R.string.enter_correct_email));
        } else if (!StringUtil.isEmptyOrNull(cardNo) && !ValidateUtils.isIdCard(cardNo)) {
            ToastUtil.showToast(getString(R.string.enter_correct_id_num));
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are handed to PermissionRequest so it can route code 100 to the annotated
        // methods.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(100)
    public void onImagePermissionGranted() {
        openPicker();
    }

    @PermissionDenied(100)
    public void onImagePermissionDenied() {
        ToastUtil.showToast(getString(R.string.upload_img_permission_fail));
    }

    private void openPicker() {
        Intent intent = new Intent(this, PickerActivity.class);
        //开启图片裁剪功能
        intent.putExtra("isCrop", true);
        imagePicker.b(0);
        imagePicker.a(true);
        startActivity(intent);
    }

    @Override
    public void a(Bitmap bitmap, float v) {
        if (bitmap!=null){
            ToastUtil.showToast(R.string.upload_img_ing);
            java.io.File path= imagePicker.a(bitmap, this);
            uploadRequest = OnlineStudyApi.uploadFile(this, "/api/ImageUpload",
                    path, new UserInfoUploadCallback(this));
        }
    }

    private void cancelRequests() {
        // Each handle is checked, since the update starts only after a valid submit and the upload
        // only after an image is picked.
        if (infoRequest != null) {
            infoRequest.cancel();
        }
        if (modifyRequest!=null){
            modifyRequest.cancel();
        }
        if (uploadRequest!=null){
            uploadRequest.cancel();
        }

    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and the picker released before the base class tears down.
        cancelRequests();
        imagePicker.b(this);
        super.onDestroy();
    }

    private RationaleListener permissionListener = new UserInfoPermissionListener(this);
}
