/*
 * Handles the submit tap on the phone-binding screen. It collects the mobile, code, password and
 * invitation values, then checks the first three in that order and stops at the first empty one.
 * An empty mobile shows an error on the phone field; an empty code or password shows a toast. When
 * all three are present, it marks the button as in progress, locks the inputs and sends the bind
 * request. BindMobileSubmitCallback handles the result.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;

//第三方登录之绑定手机
class BindMobileSubmitListener implements View.OnClickListener {
    final BindMobileActivity activity;

    BindMobileSubmitListener(BindMobileActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.mobileValue = activity.phoneLayout.getEditText().getText().toString();
        activity.codeValue = activity.codeEdit.getText().toString();
        activity.passwordValue = activity.passwordEdit.getText().toString();
        // The invitation code is never checked, so an empty value is sent as it is.
        activity.invitationValue = activity.invitationCodeEdit.getText().toString();
        // Unlike the send-code listener, this only checks that the number is not empty; its format
        // is not validated.
        if (StringUtil.isEmptyOrNull(activity.mobileValue)) {
            //设置错误信息
            activity.phoneLayout.setError(activity.getString(R.string.enter_phone));
        } else if (StringUtil.isEmptyOrNull(activity.codeValue)) {
            // The phone value passed its check, so any earlier error on that field is cleared.
            activity.phoneLayout.setErrorEnabled(false);
            activity.phoneLayout.refreshDrawableState();
            ToastUtil.showToast(activity.getString(R.string.empty_code));
        } else if (StringUtil.isEmptyOrNull(activity.passwordValue)) {
            activity.phoneLayout.setErrorEnabled(false);
            activity.phoneLayout.refreshDrawableState();
            ToastUtil.showToast(activity.getString(R.string.enter_password));
        } else {
            activity.phoneLayout.setErrorEnabled(false);
            activity.phoneLayout.refreshDrawableState();

            // 50 marks the button as in progress; the callback later sets 100 or -1.
            activity.findButton.setProgress(50);
            activity.setInputsEnabled(false);

            // The arguments follow the API method's parameter order, with extraValueTwo passed
            // before extraValueOne.
            OnlineStudyApi.thirdPartyLogin(activity, "/api/ThirdRegistriterBind", activity.mobileValue, activity.extraValueTwo,
                    activity.extraValueOne, activity.extraIntValue,
                    activity.codeValue, activity.extraValueThree, activity.passwordValue, activity.invitationValue,
                    new BindMobileSubmitCallback(this));
        }
    }
}
