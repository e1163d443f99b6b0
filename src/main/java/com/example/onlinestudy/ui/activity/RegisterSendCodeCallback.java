/*
 * Handles the SMS verification-code request started by RegisterSendCodeListener. Success is passed
 * to RegisterActivity.handleSendCodeResult; failure re-enables the button, closes the loading
 * dialog and shows the register_error string.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class RegisterSendCodeCallback extends JsonCallback<BaseResult> {
    final RegisterSendCodeListener sendCodeListener;

    RegisterSendCodeCallback(RegisterSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Re-enabling undoes the setButtonEnabled(false) call made by the listener, so the user
        // can request the code again.
        sendCodeListener.registerActivity.setButtonEnabled(true);
        LoadingDialog.dismiss();
        ToastUtil.showToast(sendCodeListener.registerActivity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        RegisterActivity.handleSendCodeResult(sendCodeListener.registerActivity, baseResult);
    }
}
