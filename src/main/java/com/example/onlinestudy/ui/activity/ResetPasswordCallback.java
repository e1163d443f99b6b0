/*
 * Handles the reply to the reset-password request sent by ResetPasswordClickListener and sets the
 * find button's progress. Code 0 sets it to 100 and closes the screen; a non-zero code or a
 * transport error sets it to -1.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

class ResetPasswordCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {
    private final ResetPasswordClickListener listener;

    ResetPasswordCallback(ResetPasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.showToast("失败，请重试...");
        listener.activity.findButton.setProgress(-1);
    }

    @Override
    public void onResponse(BaseResult response) {
        // A null reply changes nothing, so the button keeps the 50 set when the request was sent.
        if (response != null) {
            if (response.getCode() == 0) {
                ToastUtil.showToast(response.getMessage());
                listener.activity.findButton.setProgress(100);
                listener.activity.finish();
            } else {
                ToastUtil.showToast(response.getMessage());
                listener.activity.findButton.setProgress(-1);
            }
        }
    }
}
