package com.example.onlinestudy.util.pay;

import android.os.Handler;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonUnionPayData;
import com.squareup.okhttp.Request;

/**
 * Passes the UnionPay transaction number from the server to the payment handler as message 3:
 * the number on success, null on an error or a refusal.
 */
final class UnionPayTnCallback extends JsonCallback<JsonUnionPayData> {

    private final Handler handler;

    UnionPayTnCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Request request, Exception e) {
        handler.obtainMessage(WxPayLauncher.MSG_UNION_PAY_TN, null).sendToTarget();
    }

    @Override
    public void onSuccess(JsonUnionPayData response) {
        String tn = response != null && response.getCode() == 0 ? response.getData() : null;
        handler.obtainMessage(WxPayLauncher.MSG_UNION_PAY_TN, tn).sendToTarget();
    }
}
