/*
 * Handles the reply to the SMS code request. On code 0 it shows a success toast, starts a
 * 60-second countdown on the get-code button and reveals the password field. Otherwise it
 * re-enables the button so the user can ask again.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

class SendSmsCodeCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {
    private final SendSmsCodeClickListener listener;

    SendSmsCodeCallback(SendSmsCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Request request, Exception e) {
        listener.activity.getCodeButton.setEnabled(true);
        ToastUtil.showToast(listener.activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(BaseResult response) {
        // A null reply only re-enables the button and shows no toast.
        if(response==null){
            listener.activity.getCodeButton.setEnabled(true);
        }else {
            if (response.getCode() == 0) {
                ToastUtil.showToast(
                        StringUtil.isEmptyOrNull(response.getMessage()) ? listener.activity.getString(R.string.code_success)
                                : response.getMessage());
                // 60000 ms in 1000 ms ticks gives 60 ticks. The timer is kept in activity.request,
                // replacing any earlier one, and the button is not re-enabled here on success.
                listener.activity.request = new DateUtil.ButtonCountDownTimer(60000L, 1000L, listener.activity.getCodeButton);
                listener.activity.request.start();
                // The new-password field is shown only once a code has been sent.
                if(listener.activity.passwordEdit.getVisibility()==View.GONE){
                    listener.activity.passwordEdit.setVisibility(View.VISIBLE);
                }
            } else {
                listener.activity.getCodeButton.setEnabled(true);
                ToastUtil.showToast(
                        StringUtil.isEmptyOrNull(response.getMessage()) ? listener.activity.getString(R.string.code_fail)
                                : response.getMessage());
            }
        }
    }
}
