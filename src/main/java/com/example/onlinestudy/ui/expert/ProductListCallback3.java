/*
 * Forwards the result of OrgInfoFragment's product request to its PageLoader. An error calls
 * onLoadError(1). A successful reply stores its data in fragment.products and calls
 * onPageLoaded(0, data, record count).
 */
package com.example.onlinestudy.ui.expert;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonProductList;
import com.squareup.okhttp.Request;

class ProductListCallback3 extends JsonCallback<JsonProductList> {
    final OrgInfoFragment fragment;

    ProductListCallback3(OrgInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        fragment.pager.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonProductList response) {
        // A null response reaches neither the fragment nor the pager.
        if (response != null) {
            fragment.products = response.getData();
            fragment.pager.onPageLoaded(0, fragment.products, response.getRecordCount());
        }
    }
}
