/*
 * Loads the viewing history list. Any non-null reply has its data stored on the activity and
 * passed to the page loader with index 0 and the record count, whatever its code. A failure logs
 * the request and calls onLoadError(1).
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonViewHistoryList;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class ViewHistoryCallback extends JsonCallback<JsonViewHistoryList> {
    private final ViewHistoryActivity activity;

    ViewHistoryCallback(ViewHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        Log.e("ViewHistoryActivity", request.toString());
        activity.pageLoader.onLoadError(1);
    }

    @Override
    public void onResponse(JsonViewHistoryList response) {
        if (response != null) {
            activity.histories = response.getData();
            activity.pageLoader.onPageLoaded(0, activity.histories, response.getRecordCount());
        }
    }
}
