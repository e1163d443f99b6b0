package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonShopCartList;
import com.squareup.okhttp.Request;

class ShopCartLoadCallback extends OkHttpCallbacks.JsonCallback<JsonShopCartList> {
    final ShopCartActivity activity;

    ShopCartLoadCallback(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonShopCartList jsonShopCartList) {
        // loadStatus is 0 for empty, 1 for data and -1 for failure. It is set before the message
        // is sent, so the handler reads the current value.
        this.activity.cartData = jsonShopCartList.getData();
        if (this.activity.cartData == null || this.activity.cartData.size() == 0) {
            this.activity.loadStatus = 0;
        } else {
            this.activity.loadStatus = 1;
        }
        this.activity.sendStateMessage(0);
    }

    @Override
    public void onFailure(Request request, Exception e) {
        this.activity.loadStatus = -1;
        // Message 1 shows the failed state using loadStatus.
        this.activity.sendStateMessage(1);
    }
}
