/*
 * Passes the offline application info reply to the popup's initValue. On a failed request it
 * switches the popup's loading frame to its error view.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonOfflineApplyInfo;
import com.squareup.okhttp.Request;

class OffLineApplyInfoCallback extends JsonCallback<JsonOfflineApplyInfo> {
    final OffLineApplyPopu popu;
    OffLineApplyInfoCallback(OffLineApplyPopu popu) {
        super();
        this.popu = popu;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.popu.mFlLoding.showError();
    }

    @Override
    public void onSuccess(JsonOfflineApplyInfo response) {
        this.popu.initValue(response);
    }
}
