/*
 * Routes the product list reply for an ExpertCourseListFragment into that fragment's listLoader. A
 * failure is reported as a load error. A non-null reply is stored in the fragment's products field
 * and passed with the record count to the loader, while a null reply changes nothing.
 */
package com.example.onlinestudy.ui.expert;

import android.util.Log;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonProductList;
import com.squareup.okhttp.Request;

class ProductListCallback2 extends OkHttpCallbacks.JsonCallback<JsonProductList> {

    final ExpertCourseListFragment fragment;

    ProductListCallback2(ExpertCourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        fragment.listLoader.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonProductList response) {
        if (null != response) {
            fragment.products = response.getData();
            if (fragment.products != null) {
                Log.e("mCircles", fragment.products.toString());
            }
            fragment.listLoader.onPageLoaded(0, fragment.products, response.getRecordCount());
        }
    }
}
