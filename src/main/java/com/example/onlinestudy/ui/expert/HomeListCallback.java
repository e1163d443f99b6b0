/*
 * Completes a home list request. Both outcomes stop the pull-to-refresh spinner. A failure hides
 * the whole product section, and a response shows the content state and passes the data to
 * showProductList.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.model.JsonMainProductList;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

class HomeListCallback extends OkHttpCallbacks.JsonCallback<JsonMainProductList> {
    final MainFragment fragment;

    HomeListCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        fragment.refreshLayout.setRefreshing(false);
        // Only the product section is hidden; the loading layout keeps whatever state it already
        // had.
        fragment.productLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(JsonMainProductList json) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.loadingLayout.showContent();
        fragment.showProductList(json);
    }
}
