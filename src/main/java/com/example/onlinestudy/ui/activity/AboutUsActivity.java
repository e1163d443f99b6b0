/*
 * Shows the about screen with the installed version name and two tappable rows: one opens the
 * introduction screen, the other asks the server for the latest version number. checkUpdate sends
 * that request with an AboutUsVersionCallback bound to this activity. handleVersionResponse is
 * where a parsed JsonVersionNo is judged: a newer server version opens an update dialog, otherwise
 * a success toast appears. Views must be looked up in initViews before showVersionName writes into
 * versionText.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.okhttp.CacheType;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.model.JsonVersionNo;
import com.example.onlinestudy.model.VersionNo;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;

public class AboutUsActivity extends BaseToolBarActivity implements View.OnClickListener {

    LinearLayout checkUpdateLayout;
    LinearLayout introLayout;
    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.about_us);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Runs after setContentView, because findViewById only finds views once the layout is set.
        initViews();
    }

    private void initViews() {
        checkUpdateLayout = (LinearLayout) findViewById(R.id.ll_check_for_update);
        introLayout = (LinearLayout) findViewById(R.id.ll_intro);
        versionText = (TextView) findViewById(R.id.tv_version);
        // Must follow the versionText lookup above, since showVersionName writes into that field.
        showVersionName();
        checkUpdateLayout.setOnClickListener(this);
        introLayout.setOnClickListener(this);
    }

    /**
     * Starts this screen from any Context with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_intro:
                IntroductionActivity.start(this);
                break;
            case R.id.ll_check_for_update:
                //检测更新
                checkUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the versionName of this app's own package; for versionName "1.2" the text becomes the
     * format string followed by "1.2". If the package lookup throws, the exception is only printed
     * and the text keeps its layout default.
     */
    public void showVersionName() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            if (info != null) {
                versionText.setText(String.format("当前版本%s", info.versionName));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void checkUpdate() {
        // No cache type is given; AboutUsVersionCallback gets this activity so the reply can reach
        // it.
        OnlineStudyApi.getVersionNo(this, "/api/GetVersionNo", (CacheType) null, new AboutUsVersionCallback(this));
    }

    /**
     * A null response or null data does nothing at all, with no toast. Otherwise the server
     * version goes through Long.valueOf and is compared with the local version code: server 12
     * against local 11 opens the dialog, while 11 or lower shows the "already latest" toast.
     */
    void handleVersionResponse(JsonVersionNo response) {
        if (response != null && response.getData() != null) {
            VersionNo versionNo = response.getData();
            if (Long.valueOf(versionNo.getVersion()) > SystemUtil.getVersionCode()) {
                showUpdateDialog(versionNo);
            } else {
                ToastUtil.showToastWithIcon(R.drawable.toast_success, "当前已经是最新版本");
            }
        }
    }

    /**
     * The message is the server's version description. Both buttons get listeners that hold this
     * activity and the same VersionNo.
     */
    private void showUpdateDialog(VersionNo versionNo) {
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("发现新版本").setMessage(versionNo.getVersionDesc())
                .setNegativeButton("取消", new AboutUsUpdateDialogListener(this, versionNo))
                .setPositiveButton("确定", new VersionUpdateDialogListener(this, versionNo)).show();
    }
}
