/*
 * Handles the order detail reply for the offline application popup, dismissing the loading dialog
 * first. A code-0 reply is passed to getOrderID, and any other code shows the server's message as
 * a toast.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrderDetaiList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class OrderDetailCallback extends JsonCallback<JsonOrderDetaiList> {
    final OffLineApplyPopu popu;

    OrderDetailCallback(OffLineApplyPopu popu) {
        super();
        this.popu = popu;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.showToast(R.string.error);
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonOrderDetaiList response) {
        LoadingDialog.dismiss();
        // A null reply ends here with nothing shown beyond the closed dialog.
        if (response != null) {
            if (response.getCode() != 0) {
                ToastUtil.showToast(response.getMessage());
            } else {
                this.popu.getOrderID(response);
            }
        }
    }
}
