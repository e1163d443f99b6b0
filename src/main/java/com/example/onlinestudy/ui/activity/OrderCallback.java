/*
 * Receives the order request result as a parsed JsonConFirmOrder: a failure switches the
 * activity's loading layout to its error state, while a response is passed whole to the activity's
 * handleOrderResponse.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonConFirmOrder;
import com.squareup.okhttp.Request;

class OrderCallback extends JsonCallback<JsonConFirmOrder> {
    final ConfirmOrderActivity activity;

    OrderCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception exception) {
        activity.loadingLayout.showError();
    }

    @Override
    public void onResponse(JsonConFirmOrder jsonConFirmOrder) {
        activity.handleOrderResponse(jsonConFirmOrder);
    }
}
