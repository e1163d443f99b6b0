/*
 * Feeds product pages to the TypeFragment's PageLoader. On success it stores the returned list in
 * fragment.products and reports it together with the record count. On failure it logs and reports
 * a load error.
 */
package com.example.onlinestudy.ui.expert;

import android.util.Log;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonProductList;
import com.squareup.okhttp.Request;

class ProductListCallback extends OkHttpCallbacks.JsonCallback<JsonProductList> {
    final TypeFragment fragment;

    ProductListCallback(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        Log.e("TypeFragment", "onError" + e.getMessage() + request);
        fragment.pageLoader.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonProductList response) {
        if (response != null) {
            fragment.products = response.getData();
            fragment.pageLoader.onPageLoaded(0, fragment.products, response.getRecordCount());
        }
    }
}
