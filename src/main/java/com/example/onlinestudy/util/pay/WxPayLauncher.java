package com.example.onlinestudy.util.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.pay.model.WxPayRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Starts the payment of an order with the chosen service. Each service answers on its own path:
 * WeChat through its SDK (and later a WxPayEvent), Alipay as message 1 and the UnionPay
 * transaction number as message 3 on the caller's handler. Nothing here marks an order paid: the
 * screen asks the server (IsPaySuccess) afterwards.
 */
public class WxPayLauncher {

    /** Message with an Alipay result string in obj. */
    static final int MSG_ALIPAY_RESULT = 1;
    /** Message with the UnionPay transaction number in obj, or null when there is none. */
    static final int MSG_UNION_PAY_TN = 3;

    private WxPayLauncher() {
    }

    /**
     * Hands the server-prepared order to WeChat. When WeChat cannot take it (not installed or too
     * old), a toast says so and nothing is paid.
     */
    public static void pay(Activity activity, WxPayRequest request) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, request.getAppId());
        api.registerApp(request.getAppId());
        PayReq req = new PayReq();
        req.appId = request.getAppId();
        req.partnerId = request.getPartnerId();
        req.prepayId = request.getPrepayId();
        req.packageValue = request.getPackageValue();
        req.nonceStr = request.getNonceStr();
        req.timeStamp = request.getTimeStamp();
        req.sign = request.getSign();
        req.extData = request.getExtData();
        if (!api.sendReq(req)) {
            ToastUtil.showToast("无法调起微信支付，请选择其他支付方式");
        }
    }

    /**
     * Alipay. Its client library is not part of this app, so the payment cannot start: the handler
     * gets the result status 4000 (payment not possible, Alipay missing) and nothing is paid.
     */
    public static void pay(Activity activity, String orderTitle, String orderDesc, String totalAmount,
                           String orderNo, String privateKey, String returnUrl, Handler handler) {
        Message msg = handler.obtainMessage(MSG_ALIPAY_RESULT,
                "resultStatus={4000};memo={支付宝不可用};result={}");
        handler.sendMessage(msg);
    }

    /**
     * UnionPay: asks the server for the order's transaction number and passes it to the handler
     * (message 3), which starts the UnionPay plugin with it; null when the server gave none.
     */
    public static void query(Activity activity, Handler handler, String orderId) {
        OnlineStudyApi.createUnionPay(activity, "/api/UnionPay", orderId, new UnionPayTnCallback(handler));
    }
}
