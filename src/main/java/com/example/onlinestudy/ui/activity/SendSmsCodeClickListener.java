/*
 * Requests an SMS code for the phone number stored on the find-password activity, after checking
 * that both account and phone are set; SendSmsCodeCallback handles the reply.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;

class SendSmsCodeClickListener implements View.OnClickListener {
    final FindPasswordActivity activity;

    SendSmsCodeClickListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtil.isEmptyOrNull(activity.accountValue)) {
            ToastUtil.showToast("请返回上一步获取帐号！");
        } else if (StringUtil.isEmptyOrNull(activity.phoneValue)) {
            ToastUtil.showToast("请返回上一步获取手机号！");
        } else {
            // The button is disabled before sending, so repeated taps cannot start parallel
            // requests; the callback re-enables it on every path except success.
            activity.getCodeButton.setEnabled(false);
            OnlineStudyApi.sendSmsCode(activity, "/api/SmsIdentifyingCodeByGet",
                    activity.phoneValue, new SendSmsCodeCallback(this));
        }
    }
}
