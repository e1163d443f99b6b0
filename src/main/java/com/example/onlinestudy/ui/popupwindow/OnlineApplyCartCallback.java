/*
 * Handles the reply to adding the online item to the shopping cart, dismissing the loading dialog
 * on both paths. A failed request shows the error toast, and any reply, whatever its code, goes to
 * onAddShoppingCar.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class OnlineApplyCartCallback extends JsonCallback<BaseResult> {
    final OnlineApplyPopu popu;
    OnlineApplyCartCallback(OnlineApplyPopu popu) {
        super();
        this.popu = popu;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(this.popu.mContext.getString(R.string.error));
    }

    @Override
    public void onSuccess(BaseResult response) {
        LoadingDialog.dismiss();
        this.popu.onAddShoppingCar(response);
    }
}
