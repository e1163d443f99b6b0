/*
 * Handles the result of the sign-in request from the QR code screen. Each outcome dismisses the
 * loading dialog. The server's code 0 shows the success dialog with continue and back buttons; any
 * other outcome shows the failure dialog with a retry button.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonBaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class QrCodeSignCallback extends JsonCallback<JsonBaseResult> {
    final QrCodeActivity qrCodeActivity;

    QrCodeSignCallback(QrCodeActivity qrCodeActivity) {
        this.qrCodeActivity = qrCodeActivity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // A network failure also shows a toast before showing the same failure dialog that a
        // non-zero code produces.
        LoadingDialog.dismiss();
        ToastUtil.showToast("请求失败，请重试！");
        qrCodeActivity.showSignResult(qrCodeActivity, false, "重试", "", "签到失败", false);
    }

    @Override
    public void onSuccess(JsonBaseResult jsonBaseResult) {
        LoadingDialog.dismiss();
        // A null result dismisses the loading dialog but shows no dialog at all.
        if (jsonBaseResult != null) {
            if (jsonBaseResult.getCode() == 0) {
                qrCodeActivity.showSignResult(qrCodeActivity, true, "继续签到", "返回", "签到成功", false);
            } else {
                qrCodeActivity.showSignResult(qrCodeActivity, false, "重试", "", "签到失败", false);
            }
        }
    }
}
