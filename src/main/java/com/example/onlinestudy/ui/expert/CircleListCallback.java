package com.example.onlinestudy.ui.expert;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonCircleList;
import com.squareup.okhttp.Request;

class CircleListCallback extends JsonCallback<JsonCircleList> {
    final CircleFragment owner;

    CircleListCallback(CircleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        owner.pageLoader.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonCircleList resp) {
        // circles is cleared first. A reply with no data leaves it null and returns before the
        // loader is told anything.
        owner.circles = null;
        if (resp == null || resp.getData() == null) {
            return;
        }
        owner.circles = resp.getData();
        Log.e("mCircles",owner.circles.toString());
        owner.pageLoader.onPageLoaded(0, owner.circles, resp.getRecordCount());
    }
}
