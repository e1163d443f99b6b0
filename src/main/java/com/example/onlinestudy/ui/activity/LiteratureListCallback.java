package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonLiteratureList;
import com.squareup.okhttp.Request;

/**
 * Passes the literature page and its record count to listHelper. Errors call onLoadError(1). A null
 * body calls neither.
 */
class LiteratureListCallback extends JsonCallback<JsonLiteratureList> {
    final LiteratActivity activity;

    LiteratureListCallback(LiteratActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.listHelper.onLoadError(1);
    }

    @Override
    public void onResponse(JsonLiteratureList jsonData) {
        if (jsonData != null) {
            activity.literatureList = jsonData.getData();
            activity.listHelper.onPageLoaded(0, activity.literatureList, jsonData.getRecordCount());
        }
    }
}
