/*
 * Receives the hot label list for SearchHomeActivity and displays it only when it holds at least
 * one label. Request failures are ignored, which leaves the last stored labels in place.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonTagList;
import com.squareup.okhttp.Request;

class HotLabelsCallback2 extends OkHttpCallbacks.JsonCallback<JsonTagList> {
    final SearchHomeActivity activity;

    HotLabelsCallback2(SearchHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonTagList jsonLabelList) {
        if (jsonLabelList != null) {
            // The field is overwritten even with null or an empty list, but showHotLabels runs
            // only for a non-empty one.
            this.activity.hotLabels = jsonLabelList.getData();
            if (this.activity.hotLabels != null && !this.activity.hotLabels.isEmpty()) {
                Log.e("getHotLables", this.activity.hotLabels.toString());
                this.activity.showHotLabels();
            }
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }
}
