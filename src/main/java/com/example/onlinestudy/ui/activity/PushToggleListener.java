/*
 * Turns push notifications on or off from the settings switch. The choice is saved in user
 * preferences, then JPush is paused or resumed on the application context, and a toast confirms
 * the change.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.example.onlinestudy.base.CustomApplication;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.util.ToastUtil;

class PushToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    PushToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            ConfigProvider.getUserPrefs().setPushEnabled(false);
            JPushInterface.onPause(CustomApplication.getInstance());
            ToastUtil.showToast("关闭了推送");
        } else if (isChecked) {
            ConfigProvider.getUserPrefs().setPushEnabled(true);
            JPushInterface.onResume(CustomApplication.getInstance());
            ToastUtil.showToast("打开了推送");
        }
        // Logs the value read back from preferences, which shows what was saved rather than the
        // switch state.
        Log.d("SettingActivity", "PUSH--IS--OPEN---" + ConfigProvider.getUserPrefs().isPushEnabled());
    }
}
