/*
 * Receives the hot-label list fetched as JSON for the search screen, stores it in the activity's
 * hotLabels field and asks the activity to display it when the list is non-empty.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonTagList;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class HotLabelsCallback extends JsonCallback<JsonTagList> {
    final SearchActivity searchActivity;

    HotLabelsCallback(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onFailure(Request request, Exception e) {

    }

    @Override
    public void onSuccess(JsonTagList jsonTagList) {
        // A null response changes nothing. A null or empty data list is still stored in hotLabels,
        // but showHotLabels is called only when there is at least one label.
        if (jsonTagList != null) {
            searchActivity.hotLabels = jsonTagList.getData();
            if (searchActivity.hotLabels != null && !(searchActivity.hotLabels.isEmpty())) {
                Log.e("getHotLables", searchActivity.hotLabels.toString());
                searchActivity.showHotLabels();
            }
        }
    }
}
