/*
 * Feeds product pages into ExpertCoursesActivity's pageLoader. A success stores the list in
 * products and passes it on with the total record count, and a transport error is reported to the
 * loader instead.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonProductList;
import com.squareup.okhttp.Request;

class ExpertCoursesListCallback extends JsonCallback<JsonProductList> {
    final ExpertCoursesActivity activity;

    ExpertCoursesListCallback(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        activity.pageLoader.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonProductList response) {
        // If the response is null, the pageLoader is not called.
        if (response != null) {
            activity.products = response.getData();
            activity.pageLoader.onPageLoaded(0, activity.products, response.getRecordCount());
        }
    }
}
