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
        // dataState is 0 for empty, 1 for data and -1 for failure. It is set before the message
        // is sent, so the handler reads the current value.
        this.activity.jsonShopCarts = jsonShopCartList.getData();
        if (this.activity.jsonShopCarts == null || this.activity.jsonShopCarts.size() == 0) {
            this.activity.dataState = 0;
        } else {
            this.activity.dataState = 1;
        }
        this.activity.sendHandlerMessage(0);
    }

    @Override
    public void onFailure(Request request, Exception e) {
        this.activity.dataState = -1;
        // Message 1 shows the failed state using dataState.
        this.activity.sendHandlerMessage(1);
    }
}
