/*
 * Checks the find-password form and sends the reset request. Account and phone must already be on
 * the activity, while the code and the new password are read from their fields on every click.
 * Only when all four are present does it set the button's progress to 50 and call the API;
 * ResetPasswordCallback handles the reply.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;

class ResetPasswordClickListener implements View.OnClickListener {
    final FindPasswordActivity activity;

    ResetPasswordClickListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.codeValue = activity.codeEdit.getText().toString();
        activity.passwordValue = activity.passwordEdit.getText().toString();
        // Checks run in order and stop at the first empty value, so each click shows at most one
        // toast.
        if (StringUtil.isEmptyOrNull(activity.accountValue)) {
            ToastUtil.showToast("请返回上一步获取帐号！");
        } else if (StringUtil.isEmptyOrNull(activity.phoneValue)) {
            ToastUtil.showToast("请返回上一步获取手机号！");
        } else if (StringUtil.isEmptyOrNull(activity.codeValue)) {
            ToastUtil.showToast("请输入验证码！");
        } else if (StringUtil.isEmptyOrNull(activity.passwordValue)) {
            ToastUtil.showToast("请输入新密码！");
        } else {
            activity.findButton.setProgress(50);
            OnlineStudyApi.resetPasswordByUserNo(activity, "/api/ResetPassword",
                    activity.accountValue,activity.phoneValue,activity.codeValue,activity.passwordValue, new ResetPasswordCallback(this));
        }
    }
}
