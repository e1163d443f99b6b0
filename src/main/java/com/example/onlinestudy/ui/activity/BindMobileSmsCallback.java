/*
 * Finishes the SMS-code request started by BindMobileSendCodeListener and reaches the activity
 * through that listener. Every outcome dismisses the loading dialog. A failure, a null reply or a
 * nonzero code re-enables the get-code button. Code 0 reveals the password field and starts a
 * countdown on the button.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

//第三方登录之绑定手机
class BindMobileSmsCallback extends JsonCallback<BaseResult> {
    /**
     * The listener that sent the request; its activity field gives access to the screen's views.
     */
    final BindMobileSendCodeListener owner;

    BindMobileSmsCallback(BindMobileSendCodeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        LoadingDialog.dismiss();
        owner.activity.getCodeButton.setEnabled(true);
        ToastUtil.showToast(owner.activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(BaseResult response) {
        LoadingDialog.dismiss();
        if (response == null) {
            owner.activity.getCodeButton.setEnabled(true);
        } else if (response.getCode() == 0) {//发送成功
            // An empty server message falls back to the local success text; the failure branch
            // uses the local failure text the same way.
            ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage()) ?
                    owner.activity.getString(R.string.code_success) : response.getMessage());

            // The password field appears once a code has been sent; later sends leave it visible.
            if (owner.activity.passwordEdit.getVisibility() == View.GONE) {
                owner.activity.passwordEdit.setVisibility(View.VISIBLE);
            }
            //开始发送计时
            owner.activity.pendingTask = new DateUtil.ButtonCountDownTimer(60000L, 1000L, owner.activity.getCodeButton);
            // 60000 ms in total with 1000 ms ticks, so 60 one-second steps. The button is not
            // re-enabled here, so the timer now controls it. The timer is kept in the activity's
            // pendingTask field rather than a local variable.
            owner.activity.pendingTask.start();
        } else {
            owner.activity.getCodeButton.setEnabled(true);
            ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage()) ?
                    owner.activity.getString(R.string.code_fail) : response.getMessage());
        }
    }
}
