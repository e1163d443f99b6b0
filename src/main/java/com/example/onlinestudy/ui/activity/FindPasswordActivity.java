/*
 * Password reset screen that shows an account and its registered phone, both passed in by
 * launch(), and lets the user request an SMS code and submit a new password. Sending the code and
 * resetting the password are done by separate click listener classes that receive this activity.
 * The input widgets, value strings and countdown timer are package-private, so those classes can
 * reach them. onDestroy stops any countdown still running.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dd.processbutton.iml.ActionProcessButton;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.widget.ShowPsEditText;

public class FindPasswordActivity extends BaseToolBarActivity {
    private static final String TAG = "FindPasswordActivity";
    private TextView accountText;
    private TextView phoneText;
    EditText codeEdit;
    ShowPsEditText passwordEdit;
    Button getCodeButton;
    ActionProcessButton findButton;

    String accountValue;
    String phoneValue;
    String codeValue;
    String passwordValue;

    /**
     * Countdown for the get-code button, kept here so onDestroy can cancel it; it is null until
     * assigned and again after onDestroy cancels it.
     */
    DateUtil.ButtonCountDownTimer request;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.find_password));
        initViews();
    }

    private void initViews(){
        // Both values come from the extras that launch() writes, and they appear read-only in the
        // two text views.
        accountValue = getIntent().getStringExtra(ExtraKeys.userNo);
        phoneValue = getIntent().getStringExtra(ExtraKeys.mobile);
        accountText = (TextView) findViewById(R.id.tv_account);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        passwordEdit = (ShowPsEditText) findViewById(R.id.et_password);
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        findButton = (ActionProcessButton) findViewById(R.id.btn_find);

        accountText.setText(accountValue);
        phoneText.setText(phoneValue);

        getCodeButton.setOnClickListener(new SendSmsCodeClickListener(this));
        findButton.setOnClickListener(new ResetPasswordClickListener(this));
    }

    public static void launch(Context context, String account, String phone){
        Intent intent = new Intent(context,FindPasswordActivity.class);
        intent.putExtra(ExtraKeys.userNo, account);
        intent.putExtra(ExtraKeys.mobile, phone);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps the timer from ticking against the views of a
        // finished activity.
        if (request != null) {
            request.cancel();
            request = null;
        }
        super.onDestroy();
    }
}
