/*
 * Gives the online application info reply to the popup's initValue. When the request fails, it
 * makes the popup's loading frame show its error state.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonOnlineInfoJson;
import com.squareup.okhttp.Request;

class OnlineApplyInfoCallback extends JsonCallback<JsonOnlineInfoJson> {
    final OnlineApplyPopu popu;
    OnlineApplyInfoCallback(OnlineApplyPopu popu) {
        super();
        this.popu = popu;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.popu.mFlLoding.showError();
    }

    @Override
    public void onSuccess(JsonOnlineInfoJson response) {
        this.popu.initValue(response);
    }
}
