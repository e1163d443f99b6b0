package com.example.onlinestudy.ui.activity;


import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

/**
 * The loading dialog is dismissed on both paths. Code 0 opens the payment result screen (which
 * leads on to the order list) and closes the confirm screen.
 */
class ConfirmOrderResultCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {
    final ConfirmOrderActivity activity;

    ConfirmOrderResultCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast("服务器异常");
    }

    @Override
    public void onSuccess(BaseResult resultJson) {
        LoadingDialog.dismiss();
        if (resultJson != null) {
            ToastUtil.showToast(resultJson.getMessage());
            if (resultJson.getCode() == 0) {
                // The first line's product, where the order has several.
                DealResultActivity.start(activity, resultJson.getCode(), activity.orderNo,
                        activity.orderDetails.get(0).getMeetID());
                activity.finish();
            }
        }
    }
}
