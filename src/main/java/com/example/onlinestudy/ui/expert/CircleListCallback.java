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
        // circles is cleared first. A null reply is reported to the loader as a load error, and a
        // reply with no data as an empty page.
        owner.circles = null;
        if (resp == null) {
            owner.pageLoader.onLoadError(1);
            return;
        }
        owner.circles = resp.getData();
        Log.e("mCircles", String.valueOf(owner.circles));
        owner.pageLoader.onPageLoaded(0, owner.circles, resp.getRecordCount());
    }
}
