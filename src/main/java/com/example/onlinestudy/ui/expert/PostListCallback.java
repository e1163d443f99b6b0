/*
 * Feeds the circle list reply for an ExpertPostListFragment into its PageLoader: errors go to
 * onLoadError, and a non-null reply's data is stored in circles, then passed with the record count
 * to onPageLoaded.
 */
package com.example.onlinestudy.ui.expert;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonCircleList;
import com.squareup.okhttp.Request;

class PostListCallback extends OkHttpCallbacks.JsonCallback<JsonCircleList> {

    final ExpertPostListFragment fragment;

    PostListCallback(ExpertPostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        fragment.loader.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonCircleList response) {
        // A null reply leaves the loader untouched.
        if (null != response) {
            fragment.circles = response.getData();
            fragment.loader.onPageLoaded(0, fragment.circles, response.getRecordCount());
        }
    }
}
