/*
 * Handles the news-list response for MyMessageActivity by setting newsList and state. It then
 * signals the activity's handler through sendMessageWhat, with 1 for a failed load and 0 for a
 * loaded one.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonMyNewsList;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class MyMessageNewsCallback extends OkHttpCallbacks.JsonCallback<JsonMyNewsList> {
        MyMessageNewsCallback(MyMessageActivity activity) {
            this.activity = activity;
        }

        final MyMessageActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            // A request error sets state to -1 before sending message 1, which the handler passes
            // to showState.
            activity.state = -1;
            activity.sendMessageWhat(1);
        }

        @Override
        public void onResponse(JsonMyNewsList jsonList) {
            // newsList is cleared first. A null body leaves it null and is reported like an error.
            activity.newsList = null;
            if (jsonList == null) {
                activity.state = -1;
                activity.sendMessageWhat(1);
                return;
            }
            // A non-null body counts as success whatever its code, and state is not changed on
            // this path.
            activity.newsList = jsonList.getData();
            activity.sendMessageWhat(0);
        }
    }
