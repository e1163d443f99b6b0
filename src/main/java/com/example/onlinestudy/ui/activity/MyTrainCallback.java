/*
 * Handles the training-list response for MyTrainActivity by passing the outcome to its listHelper.
 * Success stores the list in trains and reports it as page 0 with the server's record count. A
 * request error reports a load error.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonProductList;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class MyTrainCallback extends OkHttpCallbacks.JsonCallback<JsonProductList> {
        MyTrainCallback(MyTrainActivity activity) {
            this.activity = activity;
        }

        final MyTrainActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            activity.listHelper.onLoadError(1);
        }

        @Override
        public void onResponse(JsonProductList jsonProductList) {
            // A null body returns early, so neither onPageLoaded nor onLoadError runs and
            // listHelper is left as it was.
            if (jsonProductList == null) {
                return;
            }

            // Only code 0 replaces trains; any other code reports the load as failed.
            if (jsonProductList.getCode() == 0) {
                activity.trains = jsonProductList.getData();
                activity.listHelper.onPageLoaded(0, activity.trains, jsonProductList.getRecordCount());
            } else {
                activity.listHelper.onLoadError(1);
            }
        }
    }
