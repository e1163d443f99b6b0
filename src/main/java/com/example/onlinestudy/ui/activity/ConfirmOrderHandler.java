/*
 * Handles payment messages for ConfirmOrderActivity. A what of 1 carries a raw result string that
 * PayResult parses into a status, which is shown as success, pending or failure. A what of 3
 * carries a payment order string from the server: the loading dialog is hidden, then either a
 * network error dialog appears or a UnionPay payment is started through UPPayAssistEx, with a
 * plugin install offered for certain startPay results.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.pay.alipay.PayResult;
import com.unionpay.UPPayAssistEx;

class ConfirmOrderHandler extends Handler {
    final ConfirmOrderActivity activity;

    ConfirmOrderHandler(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only status 9000 counts as success and hands control to the activity; 8000 shows
                // a notice that the result is still being confirmed, 4000 asks for the payment app
                // to be installed.
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.onPaySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.showToast("支付结果确认中，请前往个人中心查看订单");
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    ToastUtil.showToast("你还未安装支付宝，请先安装支付宝");
                } else {
                    ToastUtil.showToast("支付失败，请重试");
                }
                break;
            case 3:
                LoadingDialog.dismiss();
                // A null or empty order string leaves nothing to pay with, so a network error
                // dialog is shown and startPay is never reached.
                if (msg.obj == null || ((String) msg.obj).length() == 0) {
                    AlertDialog.Builder networkErrorDialog = new AlertDialog.Builder(activity);
                    networkErrorDialog.setTitle("错误提示");
                    networkErrorDialog.setMessage("网络连接失败,请重试!");
                    networkErrorDialog.setNegativeButton("确定", new NetworkErrorDialogListener(this));
                    networkErrorDialog.create().show();
                    return;
                }
                // add this code to start pay
                String str = (String) msg.obj;
                int ret = UPPayAssistEx.startPay(activity, null, null, str, "00");
                // A return of 2 or -1 brings up a prompt to install the payment plugin; its OK
                // button runs the install, its cancel button only closes the dialog.
                if (ret == 2 || ret == -1) {
                    AlertDialog.Builder installPluginDialog = new AlertDialog.Builder(activity);
                    installPluginDialog.setTitle("提示");
                    installPluginDialog.setMessage("完成购买需要安装银联支付控件，是否安装？");
                    installPluginDialog.setNegativeButton("确定", new InstallPluginListener(this));
                    installPluginDialog.setPositiveButton("取消", new CancelPayDialogListener(this));
                    installPluginDialog.create().show();
                }
            default:
                break;
        }
    }
}
