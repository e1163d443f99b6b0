/*
 * Handles the confirm-order payment request: a successful response goes straight to
 * ConfirmOrderActivity.handlePaymentResponse, while a failure only shows a payment-failed toast
 * and leaves the screen unchanged.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonPayment;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ConfirmOrderPaymentCallback extends OkHttpCallbacks.JsonCallback<JsonPayment> {
    final ConfirmOrderActivity activity;

    ConfirmOrderPaymentCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast("支付失败");
    }

    @Override
    public void onSuccess(JsonPayment order) {
        activity.handlePaymentResponse(order);
    }
}
