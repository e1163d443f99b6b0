/*
 * Passes the watching-users reply to the layer's initValue. On a failed request it tells the
 * layer's refresh view that loading failed.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonWatchUser;
import com.squareup.okhttp.Request;

class WatchUserCallback extends JsonCallback<JsonWatchUser> {
    final WatchUserLayer layer;
    WatchUserCallback(WatchUserLayer layer) {
        super();
        this.layer = layer;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.layer.mViewRefresh.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonWatchUser response) {
        this.layer.initValue(response);
    }
}
