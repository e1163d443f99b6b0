/*
 * Handles the result of submitting the certification form. The loading dialog closes on both
 * paths, the server message is shown, and on code 0 the activity finishes. A transport error shows
 * register_error instead.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class SubmitResultCallback extends JsonCallback<BaseResult> {
    final ExpertCertificationActivity activity;

    SubmitResultCallback(ExpertCertificationActivity expertCertificationActivity) {
        this.activity = expertCertificationActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(BaseResult result) {
        // The dialog is dismissed before the null check, so even a null result closes it.
        LoadingDialog.dismiss();
        if (result != null) {
            ToastUtil.showToast(result.getMessage());
            if (result.getCode() == 0) {
                // The screen closes only when the code is 0. On other codes the user stays on the
                // form after seeing the message.
                activity.finish();
            }
        }
    }
}
