/*
 * Password change screen: it sets up the toolbar with a title and back arrow, binds the three
 * password inputs and hands commit clicks to a PasswordSubmitListener created with this activity.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;

import com.dd.processbutton.iml.ActionProcessButton;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseToolBarActivity {

    private static final String TAG = "ModifyPasswordActivity";
    TextInputLayout originalPasswordLayout;
    TextInputLayout newPasswordLayout;
    TextInputLayout repeatPasswordLayout;
    ActionProcessButton commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        initViews();

    }

    private void initViews() {
        // setSupportActionBar must run before getSupportActionBar, which returns null until a
        // toolbar is installed.
        Toolbar toolbar2 = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar2);
        setTitle("修改密码");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        newPasswordLayout = (TextInputLayout) findViewById(R.id.til_new_password);
        originalPasswordLayout = (TextInputLayout) findViewById(R.id.til_original_password);
        repeatPasswordLayout = (TextInputLayout) findViewById(R.id.til_repeat_password);
        commitButton = (ActionProcessButton) findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(new PasswordSubmitListener(this));
    }

    /**
     * Convenience launcher; no extras are passed, so the screen needs no input from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }
}
