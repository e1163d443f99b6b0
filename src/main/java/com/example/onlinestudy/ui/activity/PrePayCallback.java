/*
 * Takes the prepay response for an order. On code 0 it copies the payment fields into the
 * WxPayRequest from getInstance and starts payment through WxPayLauncher.pay. Any other code shows
 * the server's message, a request failure shows a toast, and a null response does nothing.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.PrePay;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.pay.WxPayLauncher;
import com.example.onlinestudy.util.pay.model.WxPayRequest;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

class PrePayCallback extends OkHttpCallbacks.JsonCallback<PrePay> {
    final ConfirmOrderActivity activity;

    PrePayCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast("获取预付款信息失败");
    }

    @Override
    public void onSuccess(PrePay prePay) {
        if (prePay != null) {
            if (prePay.getCode() == 0){

                // getData is serialized back to JSON with Gson and parsed again as a JSONObject,
                // so each field can be read by its raw key, such as appid or prepayid.
                String jsonStr = new Gson().toJson(prePay.getData());
                try {
                    // A missing key makes getString throw JSONException, which jumps to the catch
                    // below before pay is ever called.
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    WxPayRequest req = WxPayRequest.getInstance();
                    req.setAppId(jsonObject.getString("appid"));
                    req.setNonceStr(jsonObject.getString("noncestr"));
                    req.setPackageValue(jsonObject.getString("package"));
                    req.setPartnerId(jsonObject.getString("partnerid"));
                    req.setPrepayId(jsonObject.getString("prepayid"));
                    req.setTimeStamp(jsonObject.getString("timestamp"));
                    req.setSign(jsonObject.getString("sign"));
                    req.setExtData("app data");

                    WxPayLauncher.pay(activity, req);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("返回结果错误");
                }
            }
            else {
                ToastUtil.showToast(prePay.getMessage());
            }
        }
    }
}
