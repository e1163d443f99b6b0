/*
 * Handles the literature-list response for MyLiteratureActivity by passing the outcome to its
 * listHelper. Success stores the list in literatures and reports it as page 0 with the server's
 * record count. A request error reports a load error.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonLiteratureList;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class MyLiteratureCallback extends OkHttpCallbacks.JsonCallback<JsonLiteratureList> {
        MyLiteratureCallback(MyLiteratureActivity activity) {
            this.activity = activity;
        }

        final MyLiteratureActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            activity.listHelper.onLoadError(1);
        }

        @Override
        public void onResponse(JsonLiteratureList jsonList) {
            // A null body returns early, so neither onPageLoaded nor onLoadError runs and
            // listHelper is left as it was.
            if (jsonList == null) {
                return;
            }

            // Only code 0 replaces literatures; any other code reports the load as failed.
            if (jsonList.getCode() == 0) {
                activity.literatures = jsonList.getData();
                activity.listHelper.onPageLoaded(0, activity.literatures, jsonList.getRecordCount());
            } else {
                activity.listHelper.onLoadError(1);
            }
        }
    }
