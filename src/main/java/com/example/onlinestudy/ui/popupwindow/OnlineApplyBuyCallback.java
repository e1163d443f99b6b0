/*
 * Handles the reply to an online purchase request, dismissing the loading dialog first on both
 * paths. A failure then shows the error toast, and a reply is handed to the popup's onToBuy.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOnlineBuy;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class OnlineApplyBuyCallback extends JsonCallback<JsonOnlineBuy> {
    final OnlineApplyPopu popu;

    OnlineApplyBuyCallback(OnlineApplyPopu popu) {
        super();
        this.popu = popu;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(R.string.error);
    }

    @Override
    public void onSuccess(JsonOnlineBuy response) {
        LoadingDialog.dismiss();
        this.popu.onToBuy(response);
    }
}
