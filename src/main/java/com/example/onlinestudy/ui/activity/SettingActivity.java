/*
 * Builds the settings screen and routes taps on its options. onCreate sets up the toolbar, then
 * initViews looks up the option views. initData then decides what is visible from debuggability
 * and login state, shows the configured server name, and wires listeners. onClick dispatches on
 * the tapped view's id: password change (only after a login check), cache deletion, the about
 * page, the server-choice dialog, or logout. The push switch is first set from user prefs, and
 * only then does it get its change listener.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.util.FileUtil;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;

import java.io.File;

public class SettingActivity extends BaseToolBarActivity implements View.OnClickListener {

    private static final String TAG38 = "SettingActivity";
    private TextView delCacheView, aboutUsView, changePasswordView, logoutView; // 设置选项
    TextView developConditionView; //显示选择的开发环境
    private LinearLayout devConditionLayout; // 开发者条件
    private LinearLayout pushLayout;    //推送开关
    private SwitchCompat pushSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.setting_user));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initViews must run before initData, because initData dereferences every view field that
        // initViews assigns.
        initViews();
        initData();
    }

    private void initViews() {
        delCacheView = (TextView) findViewById(R.id.tv_del_cache);
        aboutUsView = (TextView) findViewById(R.id.tv_about_us);
        changePasswordView = (TextView) findViewById(R.id.tv_change_password);
        logoutView = (TextView) findViewById(R.id.tv_logout);
        developConditionView = (TextView) findViewById(R.id.tv_develop_condition);
        devConditionLayout = (LinearLayout) findViewById(R.id.layout_dev_cdt);
        pushLayout = (LinearLayout) findViewById(R.id.ll_push);
        pushSwitch = (SwitchCompat) findViewById(R.id.sc_push);

    }

    private void initData() {
        // 开发者才要选择条件
        devConditionLayout.setVisibility(SystemUtil.isDebuggable(this) ? View.VISIBLE : View.GONE);
        // 是否显示退出登录
        logoutView.setVisibility(ConfigProvider.getUserPrefs().isLoggedIn() ? View.VISIBLE : View.GONE);
        // The label is filled once, from the server config as it stands when the screen opens.
        developConditionView.setText(ConfigProvider.getServerConfig().getBaseUrlName());
        delCacheView.setOnClickListener(this);
        aboutUsView.setOnClickListener(this);
        changePasswordView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        devConditionLayout.setOnClickListener(this);
        // The initial state is applied before the listener is attached, so restoring the saved
        // value does not fire PushToggleListener as if the user had toggled it.
        pushSwitch.setChecked(ConfigProvider.getUserPrefs().isPushEnabled());
        Log.d(TAG38, "PUSH--IS--OPEN---"+ConfigProvider.getUserPrefs().isPushEnabled());
        pushSwitch.setOnCheckedChangeListener(new PushToggleListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_password:
                // 跳转到修改密码页面
                if (LoginChecker.checkLogin(SettingActivity.this))
                    ModifyPasswordActivity.start(SettingActivity.this);
                break;
            case R.id.tv_del_cache:
                // getExternalCacheDir returns null when external storage is unavailable; nothing
                // is deleted then, but the completion toast below is still shown.
                File externalCacheDir = getExternalCacheDir();
                if (externalCacheDir != null) {
                    String absolutePath = externalCacheDir.getPath();
                    FileUtil.deleteDirectory(absolutePath);
                }
                Toast.makeText(this, "清除完成，一点痕迹都没有留下", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_about_us:
                // 跳转到关于们页面
                AboutUsActivity.start(this);
                break;
            // This row is only visible in debuggable builds (see initData), so in practice the
            // server dialog can only be opened there.
            case R.id.layout_dev_cdt:
                cancelMatchingRequests();
                break;
            case R.id.tv_logout:
                // 清除掉相关登录信息
                ConfigProvider.getUserPrefs().clear();
                finish();
                ToastUtil.showToast("退出登录成功");
                break;
            default:
                break;
        }
    }

    /**
     * 弹出服务器选择对话框.
     */
    void cancelMatchingRequests() {
        // The same array is passed to ServerChoiceListener, so the index of the tapped item lines
        // up with these three labels in this order.
        String[] options = new String[]{"线上服务器", "测试服务器", "本地服务器"};
        new AlertDialog.Builder(this)
                .setItems(options, new ServerChoiceListener(this, options))
                .create()
                .show();
    }

}
