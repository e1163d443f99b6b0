/*
 * First step of password recovery: the user types an account, and the next button's listener calls
 * back into this activity to look up the mobile number tied to that account. The result goes to
 * MobileCodeCallback. That callback receives this activity, so it can reach the package-private
 * account and phoneValue fields.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.dd.processbutton.iml.ActionProcessButton;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;

public class GetPhoneActivity extends BaseToolBarActivity{
    private EditText accountEdit;
    ActionProcessButton nextButton;

    String phoneValue;
    String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_phone);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.get_phone));
        initViews();
        initListeners();
    }

    private void initViews(){
        accountEdit=(EditText) findViewById(R.id.et_account);
        nextButton=(ActionProcessButton) findViewById(R.id.btn_next);
    }

    private void initListeners(){
        nextButton.setOnClickListener(new GetPhoneClickListener(this));
    }

    void cancelMatchingRequests(){
        // Trimmed so that spaces typed around the account are not sent with it.
        account = accountEdit.getText().toString().trim();
        // Puts the progress button into a mid-progress state while the lookup runs.
        nextButton.setProgress(50);
        OnlineStudyApi.getMobileByUserNo(this,"/api/GetMoblie", account, new MobileCodeCallback(this));
    }

    public static void launch(Context context){
        Intent intent=new Intent(context, GetPhoneActivity.class);
        context.startActivity(intent);
    }
}
