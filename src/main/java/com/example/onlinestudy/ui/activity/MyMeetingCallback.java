/*
 * Handles the meeting-list response for MyMeetingActivity by passing the outcome to its
 * listHelper. Success stores the list in meetings and reports it as page 0 with the server's
 * record count. A request error reports a load error.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonProductList;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class MyMeetingCallback extends OkHttpCallbacks.JsonCallback<JsonProductList> {
        MyMeetingCallback(MyMeetingActivity activity) {
            this.activity = activity;
        }
        final MyMeetingActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            activity.listHelper.onLoadError(1);
        }

        @Override
        public void onResponse(JsonProductList jsonList) {
            // A null body returns early, so neither onPageLoaded nor onLoadError runs and
            // listHelper is left as it was.
            if (jsonList == null) {
                return;
            }

            // Only code 0 replaces meetings; any other code reports the load as failed.
            if (jsonList.getCode() == 0) {
                activity.meetings = jsonList.getData();
                activity.listHelper.onPageLoaded(0, activity.meetings, jsonList.getRecordCount());
            } else {
                activity.listHelper.onLoadError(1);
            }
        }
    }
