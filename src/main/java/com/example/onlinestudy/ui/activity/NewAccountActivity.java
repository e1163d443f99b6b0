/*
 * Collects a phone number, a name and an optional password to give an account for the order detail
 * ID passed in the intent. The phone, name and password fields feed the methods here.
 * cancelMatchingRequests checks the phone through CheckAccout, and handleCheckResult applies that
 * answer. validateInput followed by submit sends the account with SingleDistributeAccount. The
 * text watchers and the two buttons are bound to helper listeners that receive this activity, and
 * analytics are paused and resumed along with the activity.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.JsonOrgAccount;
import com.example.onlinestudy.model.OrgAccount;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.ValidateUtils;
import com.example.onlinestudy.widget.ClearEditText;
import com.umeng.analytics.MobclickAgent;

public class NewAccountActivity extends BaseToolBarActivity {

    private Button matchButton;
    Button sendButton;
    EditText passwordEdit;
    ClearEditText phoneEdit,nameEdit;
    View passwordLayout;
    String name;
    String password;
    String phone;
    private String token;
    private String account;

    private TextWatcher phoneWatcher;
    private TextWatcher nameWatcher;
    private TextView tipView;

    public static int TYPE_SINGLE = 1;
    public static int TYPE_BATCH = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_account);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.new_account));
        initViews();
        bindListeners();
    }
    private void initViews() {
        // The token and the account value, read from the orderDetailId extra, are captured once
        // here and reused by submit.
        token = ConfigProvider.getUserPrefs().getToken();
        account = getIntent().getStringExtra(ExtraKeys.orderDetailId);
        matchButton = (Button) findViewById(R.id.bt_match);
        passwordLayout = findViewById(R.id.layout_name_password);
        sendButton = (Button) findViewById(R.id.bt_send);
        phoneEdit = (ClearEditText) findViewById(R.id.et_phone);
        nameEdit = (ClearEditText) findViewById(R.id.et_name);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        tipView = (TextView) findViewById(R.id.tv_tip);
    }
    private void bindListeners() {
        phoneWatcher = new PhoneTextWatcher(this);
        nameWatcher = new NameTextWatcher(this);
        phoneEdit.addTextChangedListener(phoneWatcher);
        nameEdit.addTextChangedListener(nameWatcher);
        matchButton.setOnClickListener(new NewAccountNextClickListener(this));
        sendButton.setOnClickListener(new NewAccountSubmitClickListener(this));
    }

    /**
     * Sends whatever phone holds at call time; the answer goes to NewAccountOrgCallback.
     */
    void cancelMatchingRequests() {
        OnlineStudyApi.getOrgAccount(this, "/api/CheckAccout",phone,
                new NewAccountOrgCallback(this));
    }
    boolean hasPhone() {
        return !StringUtil.isEmptyOrNull(phone);
    }

    /**
     * Checks the fields in order and toasts only the first problem. The password is optional: an
     * empty one passes, the masked placeholder set by fillAccount passes, and any other value must
     * satisfy isValidPassword. For example, a set phone and name with an empty password returns
     * true.
     */
    boolean validateInput() {
        boolean valid = false;
        if (StringUtil.isEmptyOrNull(phone)) {
            ToastUtil.showToast(getString(R.string.enter_phone_or_account));
        } else if (StringUtil.isEmptyOrNull(name)) {
            ToastUtil.showToast("请输入姓名");
        } else if (!StringUtil.isEmptyOrNull(password) && !StringUtil.isEqual(password, getString(R.string.pwd_stars))
                && !ValidateUtils.isValidPassword(password)) {
            ToastUtil.showToast(getString(R.string.enter_password));
        } else {
            valid = true;
        }
        return valid;
    }
    /**
     * Relies on validateInput having passed. The password sent may be empty or the masked
     * placeholder, exactly as it was typed or filled in.
     */
    void submit() {
        LoadingDialog.show(this);
        OnlineStudyApi.createOrgAccount(this, "/api/SingleDistributeAccount", token, account, phone, name, password,
                new NewAccountOrgLoadCallback(this));
    }

    /**
     * A null result does nothing, and a non-zero code shows the server message. Code 0 either
     * fills the form from the returned account for TYPE_SINGLE or shows the success text for any
     * other type.
     */
    final void handleCheckResult(JsonOrgAccount jsonOrg, int type) {
        if (jsonOrg != null) {
            if (jsonOrg.getCode()!=0) {
                tipView.setText(jsonOrg.getMessage());
            } else {
                OrgAccount account = jsonOrg.getData();
                if (type == TYPE_SINGLE) {
                    fillAccount(account);
                } else {
                    tipView.setText(R.string.offer_success);
                }
            }
        }
    }

    final void clearInputs() {
        nameEdit.setText(null);
        passwordEdit.setText(null);
        tipView.setText(null);
    }

    /**
     * A null account means no account exists for the phone, so name and password stay editable and
     * are cleared. An existing account locks both fields and shows its user name with a masked
     * password. The password section is made visible in both cases.
     */
    private void fillAccount(OrgAccount account) {
        if (account == null) {
            nameEdit.setEnabled(true);
            passwordEdit.setEnabled(true);
            clearInputs();
        } else {
            nameEdit.setEnabled(false);
            passwordEdit.setEnabled(false);
            nameEdit.setText(account.getUserName());
            passwordEdit.setText(R.string.pwd_stars);
            tipView.setText(R.string.pwd_tip);
        }
        passwordLayout.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
