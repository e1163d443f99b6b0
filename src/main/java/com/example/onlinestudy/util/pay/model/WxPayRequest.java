/*
 * Holds the fields of one WeChat pay order in a single shared, mutable object. Setters fill it,
 * and WxPayLauncher.pay copies each getter into the SDK's PayReq before sending it.
 */
package com.example.onlinestudy.util.pay.model;

/**
 * The WeChat pay order the server prepared (app id, partner, prepay id, package, nonce, time stamp
 * and signature), kept for handing to WeChat.
 */
public class WxPayRequest {

    /**
     * Created on the first getInstance call and shared by every caller, so a new payment
     * overwrites the earlier values, and any field not set again keeps its old one.
     */
    private static WxPayRequest instance;

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String extData;

    /**
     * Private, so getInstance is the only way to get an object.
     */
    private WxPayRequest() {
    }

    /** The one request object; its fields are all set again for each payment. */
    public static synchronized WxPayRequest getInstance() {
        // Synchronized on the class, so two threads calling at once still get the same object.
        if (instance == null) {
            instance = new WxPayRequest();
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Copied unchanged into the request's extData by WxPayLauncher.pay.
     */
    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
