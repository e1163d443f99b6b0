/*
 * Hands the expert list reply to the layer's initValue, which does all further handling of it. On
 * a failed request it tells the refresh view that loading failed.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonExpertList;
import com.squareup.okhttp.Request;

class ExpertListCallback extends JsonCallback<JsonExpertList> {
    final ExpertListLayer layer;
     ExpertListCallback(ExpertListLayer layer) {
        super();
        this.layer = layer;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.layer.mViewRefresh.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonExpertList response) {
        this.layer.initValue(response);
    }
}
