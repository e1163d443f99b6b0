/*
 * Stores the training product list in TrainsActivity's products and hands it to the page loader as
 * page 0 with the reply's record count. A null reply is ignored, and a network failure reports a
 * load error.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonProductList;
import com.squareup.okhttp.Request;

class TrainsCallback extends OkHttpCallbacks.JsonCallback<JsonProductList> {
    final TrainsActivity activity;

    TrainsCallback(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonProductList jsonProductList) {
        if (jsonProductList != null) {
            this.activity.products = jsonProductList.getData();
            this.activity.pageLoader.onPageLoaded(0, this.activity.products, jsonProductList.getRecordCount());
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        this.activity.pageLoader.onLoadError(1);
    }
}
