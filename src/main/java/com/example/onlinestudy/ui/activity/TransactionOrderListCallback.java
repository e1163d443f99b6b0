package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonOrderList;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

/**
 * Turns the order list response into loadState and a handler message: 0 shows the orders, 1 shows
 * the load state.
 */
class TransactionOrderListCallback extends OkHttpCallbacks.JsonCallback<JsonOrderList> {
    final TransactionQueryActivity activity;

    TransactionOrderListCallback(TransactionQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request paramRequest, Exception paramException) {
        Log.e("myOrderList", paramRequest.toString());
        // loadState -1 marks a request error; 1 means orders arrived, 0 means none.
        activity.loadState = -1;
        activity.sendHandlerMessage(1);
    }

    @Override
    public void onSuccess(JsonOrderList paramJsonOrderList) {
        // A null body sends no message, so the refresh indicator is left as it is.
        if (paramJsonOrderList == null) {
            return;
        }
        if (paramJsonOrderList.getCode() == 0) {
            if (paramJsonOrderList.getData() != null) {
                activity.totalAmountText.setText(paramJsonOrderList.getData().getTotalAmount());
                activity.orderList = paramJsonOrderList.getData().getOrderList();
                if (activity.orderList != null && activity.orderList.size() != 0) {
                    activity.loadState = 1;
                } else {
                    activity.loadState = 0;
                }
                activity.sendHandlerMessage(0);
            } else {
                activity.loadState = 0;
                activity.sendHandlerMessage(0);
            }
        } else {
            // A nonzero code sends message 1 without touching loadState, so the previous state is
            // shown along with the server message.
            activity.sendHandlerMessage(1);
            ToastUtil.showToast(paramJsonOrderList.getMessage());
        }
    }
}
