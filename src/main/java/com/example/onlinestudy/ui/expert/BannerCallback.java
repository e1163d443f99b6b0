/*
 * Handles the result of the banner request: a failure switches the fragment's loading layout to
 * its error state, and a parsed response is passed to MainFragment.showBanner.
 */
package com.example.onlinestudy.ui.expert;

import com.example.onlinestudy.model.JsonBanner;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

class BannerCallback extends OkHttpCallbacks.JsonCallback<JsonBanner> {
    final MainFragment fragment;

    BannerCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        fragment.loadingLayout.showError();
    }

    @Override
    public void onResponse(JsonBanner json) {
        fragment.showBanner(json);
    }
}
