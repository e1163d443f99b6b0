/*
 * Handles a tap on the get-code button of the phone-binding screen. It reads the number and checks
 * it first for emptiness and then for phone format, showing any error on the phone field. A valid
 * number disables the button, shows a loading dialog and asks the server for an SMS code.
 * BindMobileSmsCallback then either re-enables the button or starts its countdown.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ValidateUtils;

//第三方登录之绑定手机
class BindMobileSendCodeListener implements View.OnClickListener {
    final BindMobileActivity activity;

    BindMobileSendCodeListener(BindMobileActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // Written into the activity's shared mobileValue field, which the submit listener also
        // overwrites on its own click.
        activity.mobileValue = activity.phoneLayout.getEditText().getText().toString();
        if (StringUtil.isEmptyOrNull(activity.mobileValue)) {
            //设置错误信息
            activity.phoneLayout.setError(activity.getString(R.string.enter_phone));
        } else if (!ValidateUtils.isPhoneNumber(activity.mobileValue)) {
            //设置错误信息
            activity.phoneLayout.setError(activity.getString(R.string.enter_correct_phone));
        } else {
            activity.phoneLayout.setErrorEnabled(false);
            activity.phoneLayout.refreshDrawableState();

            // Disabled before the request so repeated taps cannot send several codes; only the
            // callback enables it again.
            activity.getCodeButton.setEnabled(false);

            LoadingDialog.show(activity);
            //发送短信验证码
            OnlineStudyApi.sendSmsCode(activity, "/api/SmsIdentifyingCodeByGet", activity.mobileValue, new BindMobileSmsCallback(this));
        }
    }
}
