/*
 * Handles the invoice submit reply. The loading dialog is dismissed on every outcome, the server
 * message is shown for any non-null body, and the activity closes only when the code is 0.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class InvoiceSubmitCallback extends JsonCallback<BaseResult> {
    final InvoiceDetailActivity activity;

    InvoiceSubmitCallback(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        LoadingDialog.dismiss();
        if (baseResult != null) {
            // The toast runs before the code check, so both failures and successes show the server
            // message.
            ToastUtil.showToast(baseResult.getMessage());
            if (baseResult.getCode() == 0) {
                activity.finish();
            }
        }
    }
}
