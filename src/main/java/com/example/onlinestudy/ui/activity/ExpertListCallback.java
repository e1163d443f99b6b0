/*
 * Feeds expert pages into ExpertListActivity's pageLoader. On success it stores the list in
 * experts and passes it on with the record count, and a transport error becomes a load error.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonExpertList;
import com.squareup.okhttp.Request;

class ExpertListCallback extends JsonCallback<JsonExpertList> {
    final ExpertListActivity activity;

    ExpertListCallback(ExpertListActivity expertListActivity) {
        this.activity = expertListActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        activity.pageLoader.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonExpertList result) {
        // A null result leaves both the experts list and the loader untouched.
        if (result != null) {
            activity.experts = result.getData();
            activity.pageLoader.onPageLoaded(0, activity.experts, result.getRecordCount());
        }
    }
}
