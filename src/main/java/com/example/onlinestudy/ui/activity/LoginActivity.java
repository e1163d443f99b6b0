/*
 * Login screen offering account and password login plus third-party sign-in through the UMeng
 * social SDK for Sina, QQ and WeChat. Password login is handled by LoginClickListener, which
 * receives this activity. Each social handler records the chosen platform in shareMedia, shows a
 * loading dialog and starts OAuth with authListener. onActivityResult forwards results to the SDK,
 * and setViewsEnabled lets helpers lock or unlock every input together.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd.processbutton.iml.ActionProcessButton;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.widget.ShowPsEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BaseToolBarActivity {
    private static final String TAG = "LoginActivity";
    TextInputLayout accountLayout;
    TextInputLayout passwordLayout;
    ActionProcessButton loginButton;
    private TextView fastLoginText;
    private TextView findPasswordText;
    private ImageView sinaImage;
    private ImageView qqImage;
    private ImageView wxImage;

    int loginType;
    String loginValue;

    /**
     * Obtained in onCreate after initViews and cleared in onDestroy; every third-party login call
     * goes through it.
     */
    UMShareAPI shareApi = null;
    /**
     * Records the platform of the latest OAuth attempt and is set just before doOauthVerify is
     * called.
     */
    SHARE_MEDIA shareMedia = null;
    private UMAuthListener authListener = new LoginAuthListener(this);
    UMAuthListener authCallback = new ThirdPartyAuthListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.user_login));
        initViews();
        shareApi = UMShareAPI.get(this);
        initListeners();
    }

    private void initViews(){
        EditText accountEdit = (EditText) findViewById(R.id.editText_name);
        ShowPsEditText passwordEdit = (ShowPsEditText) findViewById(R.id.editText_password);
        accountLayout = (TextInputLayout) findViewById(R.id.textInputLayout_name);
        passwordLayout = (TextInputLayout) findViewById(R.id.textInputLayout_password);
        loginButton = (ActionProcessButton) findViewById(R.id.login_bt);
        fastLoginText = (TextView) findViewById(R.id.tv_fast_login);
        findPasswordText = (TextView) findViewById(R.id.tv_find_pwd);
        sinaImage = (ImageView) findViewById(R.id.iv_sina);
        qqImage = (ImageView) findViewById(R.id.iv_qq);
        wxImage = (ImageView) findViewById(R.id.iv_wx);
    }

    private void initListeners(){
        loginButton.setOnClickListener(new LoginClickListener(this));

    }

    /**
     * Public handlers that take a View, like this one, have the signature that layout XML onClick
     * attributes require. None of them is wired in initListeners.
     */
    public void onRegisterActivity(View view){
        RegisterActivity.launch(this);
    }

    public void onSinaLogin(View view){
        LoadingDialog.show(this, true);
        shareMedia = SHARE_MEDIA.SINA;
        shareApi.doOauthVerify(this, shareMedia, authListener);
    }

    public void onQQLogin(View view){
        LoadingDialog.show(this, true);
        shareMedia = SHARE_MEDIA.QQ;
        shareApi.doOauthVerify(this, shareMedia, authListener);
    }

    public void onWeixinLogin(View view){
        // WeChat login starts only when the WeChat client is installed; otherwise the tap does
        // nothing and no loading dialog appears.
        if (shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            LoadingDialog.show(this, true);
            shareMedia = SHARE_MEDIA.WEIXIN;
            shareApi.doOauthVerify(this, shareMedia, authListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the SDK complete OAuth flows that return through an activity result.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    public void onFindPasswordActivity(View view){
        GetPhoneActivity.launch(this);
    }

    /**
     * Turns every input and login entry point on or off at once, so a caller can block further
     * taps while a login is pending and restore them afterwards.
     */
    final void setViewsEnabled(boolean flag){
        accountLayout.setEnabled(flag);
        passwordLayout.setEnabled(flag);
        loginButton.setEnabled(flag);
        fastLoginText.setEnabled(flag);
        findPasswordText.setEnabled(flag);
        sinaImage.setEnabled(flag);
        qqImage.setEnabled(flag);
        wxImage.setEnabled(flag);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK handle, which was obtained with this activity, and the last chosen
        // platform before the base class tears down.
        shareApi = null;
        shareMedia = null;
        super.onDestroy();
    }
}
