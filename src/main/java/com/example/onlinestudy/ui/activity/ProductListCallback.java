/*
 * Delivers products to the meetings screen. A non-null reply replaces products and is passed to
 * productLoader as page 0 with its record count. A failed request calls onLoadError(1), and a null
 * reply changes nothing.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonProductList;
import com.example.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

class ProductListCallback extends ResultCallback<JsonProductList> {
    final MeetingOnOffLineActivity activity;

    ProductListCallback(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonProductList data) {
        if(data != null) {
            this.activity.products = data.getData();
            this.activity.productLoader.onPageLoaded(0, this.activity.products, data.getRecordCount());
        }

    }

    @Override
    public void onError(Request request, Exception e) {
        this.activity.productLoader.onLoadError(1);
    }
}
