package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonOrderList;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

/**
 * Turns the order list response into state and a handler message: 0 shows the orders, 1 shows
 * the load state.
 */
class TransactionOrderListCallback extends OkHttpCallbacks.JsonCallback<JsonOrderList> {
    final TransactionQueryActivity activity;

    TransactionOrderListCallback(TransactionQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("myOrderList", request.toString());
        // state -1 marks a request error; 1 means orders arrived, 0 means none.
        activity.state = -1;
        activity.sendMessage(1);
    }

    @Override
    public void onSuccess(JsonOrderList response) {
        // A null body fails the load, as a non-zero code does, so the refresh indicator stops.
        if (response == null) {
            activity.state = -1;
            activity.sendMessage(1);
            return;
        }
        if (response.getCode() == 0) {
            if (response.getData() != null) {
                activity.priceView.setText(response.getData().getTotalAmount());
                activity.results = response.getData().getOrderList();
                if (activity.results != null && activity.results.size() != 0) {
                    activity.state = 1;
                } else {
                    activity.state = 0;
                }
                activity.sendMessage(0);
            } else {
                activity.state = 0;
                activity.sendMessage(0);
            }
        } else {
            // A nonzero code marks the load as failed and shows the server message.
            activity.state = -1;
            activity.sendMessage(1);
            ToastUtil.showToast(response.getMessage());
        }
    }
}
