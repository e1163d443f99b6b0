/*
 * Phone-binding form reached with third-party login details in the intent: name, open id, head
 * image and an integer type. The get-code and submit buttons each get a listener object built
 * around this activity. setInputsEnabled switches the main inputs together, and a countdown timer
 * kept in pendingTask is cancelled when the screen is destroyed. A static helper opens
 * FindPasswordActivity from any context.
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
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.widget.ShowPsEditText;

public class BindMobileActivity extends BaseToolBarActivity{

    TextInputLayout phoneLayout;
    EditText codeEdit;
    ShowPsEditText passwordEdit;
    Button getCodeButton;
    ActionProcessButton findButton;
    EditText invitationCodeEdit;
    /**
     * The three strings are copied in onCreate from the ExtraKeys.thirdName, openId and thirdHead
     * extras. Any extra that is absent leaves its field null.
     */
    String extraValueOne;
    String extraValueTwo;
    String extraValueThree;
    /**
     * This holds the ExtraKeys.thirdType extra, or -1 when the launching intent did not include
     * it.
     */
    int extraIntValue;

    String mobileValue;
    String codeValue;
    String passwordValue;
    String invitationValue;
    /**
     * The countdown timer is held here so onDestroy can cancel it. The field is null when no timer
     * has been stored or after it has been cancelled.
     */
    DateUtil.ButtonCountDownTimer pendingTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.bind_mobile));
        extraValueOne=getIntent().getStringExtra(ExtraKeys.thirdName);
        extraValueTwo=getIntent().getStringExtra(ExtraKeys.openId);
        extraValueThree=getIntent().getStringExtra(ExtraKeys.thirdHead);
        extraIntValue =getIntent().getIntExtra(ExtraKeys.thirdType,-1);
        cancelMatchingRequests();
    }

    private void cancelMatchingRequests(){
        phoneLayout = (TextInputLayout) findViewById(R.id.til_phone_number);
        codeEdit = (EditText) findViewById(R.id.et_code);
        passwordEdit = (ShowPsEditText) findViewById(R.id.et_password);
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        findButton = (ActionProcessButton) findViewById(R.id.btn_find);
        invitationCodeEdit= (EditText) findViewById(R.id.eT_invitationcode);
        // Both listeners receive this activity rather than capturing fields, so they work through
        // its members.
        getCodeButton.setOnClickListener(new BindMobileSendCodeListener(this));
        findButton.setOnClickListener(new BindMobileSubmitListener(this));
    }

    /** 设置界面可操作与否 */
    final void setInputsEnabled(boolean enabled) {
        // The phone layout, code, password and both buttons are switched together. The
        // invitation-code field is not part of this group.
        phoneLayout.setEnabled(enabled);
        codeEdit.setEnabled(enabled);
        passwordEdit.setEnabled(enabled);
        getCodeButton.setEnabled(enabled);
        findButton.setEnabled(enabled);
    }

    /** 跳转到找回密码界面 */
    public static void startFindPassword(Context context) {
        // This starts FindPasswordActivity with no extras, through whatever context the caller
        // passes.
        Intent intent = new Intent(context, FindPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The null check covers screens where no countdown was ever started. Clearing the field
        // after cancel means the timer is not cancelled twice.
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        super.onDestroy();
    }
}
