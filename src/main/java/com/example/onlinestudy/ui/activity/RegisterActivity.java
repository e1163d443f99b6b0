/*
 * Keeps the sign-up form and the state that outlives a single click: the entered values, the
 * countdown on the code button and the register button's progress. The two button listeners are
 * given this activity, and the static handlers take it as a parameter and report each server
 * answer back through its fields. Both handlers start by re-enabling the form through
 * setButtonEnabled, so an answer of any kind leaves the screen usable again.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import com.dd.processbutton.iml.ActionProcessButton;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.JsonUserInfo;
import com.example.onlinestudy.model.UserInfo;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.ShowPsEditText;

import cn.jpush.android.api.JPushInterface;

/**
 * Registers a new user with phone, SMS code, password and an optional invite code. A successful
 * register signs the user in and opens the main screen.
 */
public class RegisterActivity extends BaseToolBarActivity {
    private static final String TAG = "RegisterActivity";

    TextInputLayout phoneLayout;
    TextInputLayout passwordLayout;
    EditText phoneInput;
    EditText codeInput;
    ShowPsEditText passwordInput;
    EditText inviteCodeInput;
    Button sendCodeButton;
    /**
     * The register button, which also shows progress: handleRegisterResult sets 100 for a success
     * and -1 for every failure, the process button's complete and error states.
     */
    ActionProcessButton progressBar;

    String phone;
    String code;
    String password;
    String inviteCode;

    /**
     * Set only after the server accepts a code request; onDestroy cancels it and clears the field.
     */
    DateUtil.ButtonCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("注册");
        initViews();
    }

    /**
     * Both listeners are given this activity, so they reach its fields and handlers through it.
     */
    private void initViews() {
        phoneLayout = (TextInputLayout) findViewById(R.id.til_phone_number);
        passwordLayout = (TextInputLayout) findViewById(R.id.til_password);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        passwordInput = (ShowPsEditText) findViewById(R.id.et_password);
        inviteCodeInput = (EditText) findViewById(R.id.eT_invitationcode);
        sendCodeButton = (Button) findViewById(R.id.btn_get_code);
        progressBar = (ActionProcessButton) findViewById(R.id.btn_register);
        sendCodeButton.setOnClickListener(new RegisterSendCodeListener(this));
        progressBar.setOnClickListener(new RegisterSubmitListener(this));
    }

    /** 设置界面可操作与否 */
    final void setButtonEnabled(boolean enabled) {
        // Turns all four inputs and both buttons on or off together; each of the two handlers
        // calls this with true when an answer arrives.
        phoneInput.setEnabled(enabled);
        codeInput.setEnabled(enabled);
        passwordInput.setEnabled(enabled);
        inviteCodeInput.setEnabled(enabled);
        sendCodeButton.setEnabled(enabled);
        progressBar.setEnabled(enabled);
    }

    /**
     * Code 0 starts the 60 second countdown on the code button; any other answer lets the user ask
     * again.
     */
    static void handleSendCodeResult(RegisterActivity activity, BaseResult result) {
        // The dialog is dismissed and the form re-enabled before the result is examined, so a null
        // result still unlocks the screen but shows no toast.
        LoadingDialog.dismiss();
        activity.setButtonEnabled(true);
        if (result != null && result.getCode() == 0) {
            // A null or empty server message falls back to the code_success string; the failure
            // branch does the same with code_fail.
            ToastUtil.showToast(StringUtil.isEmptyOrNull(result.getMessage())
                    ? activity.getString(R.string.code_success) : result.getMessage());
            // 60000 ms in steps of 1000 ms, which is 60 ticks, bound to sendCodeButton.
            activity.countDownTimer = new DateUtil.ButtonCountDownTimer(60000L, 1000L, activity.sendCodeButton);
            activity.countDownTimer.start();
        } else if (result != null) {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(result.getMessage())
                    ? activity.getString(R.string.code_fail) : result.getMessage());
        }
    }

    /**
     * Code 0 with a user saves the user, sets the push alias from the user id and opens the main
     * screen; any other answer shows the server message and leaves the form for another try.
     */
    static void handleRegisterResult(RegisterActivity activity, JsonUserInfo result) {
        activity.setButtonEnabled(true);
        // A missing answer puts the button straight into its error state without a message.
        if (result == null) {
            activity.progressBar.setProgress(-1);
            return;
        }
        // The server message is shown for success and failure alike, before the code is checked.
        ToastUtil.showToast(result.getMessage());
        UserInfo userInfo = result.getData();
        // Code 0 alone is not enough: without user data there is nothing to save, so that case
        // also ends in the error state.
        if (result.getCode() == 0 && userInfo != null) {
            activity.progressBar.setProgress(100);
            ConfigProvider.getUserPrefs().saveUserInfo(userInfo);
            JPushInterface.setAlias(activity, AppUtils.toUnderscoreName(userInfo.getID()),
                    new RegisterTagAliasCallback(activity));
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and removes the
            // screens above it; finish() then removes this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.progressBar.setProgress(-1);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks once the screen is gone; the field stays null when no code
        // was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
