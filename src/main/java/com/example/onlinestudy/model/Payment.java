/*
 * Holds the values a payment is started with: an order number, a title, a description, a key
 * string and a return address. Each field is a plain String behind a getter and setter with no
 * checks, so any of them stays null until its setter runs.
 */
package com.example.onlinestudy.model;

/**
 * 支付信息 the pay apps are started with.
 */
public class Payment {

    private String OrderNo;
    private String OrderTitle;
    private String OrderDesc;
    private String PrivateKey;
    private String ReturnUrl;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderTitle() {
        return OrderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        OrderTitle = orderTitle;
    }

    public String getOrderDesc() {
        return OrderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        OrderDesc = orderDesc;
    }

    public String getPrivateKey() {
        return PrivateKey;
    }

    public void setPrivateKey(String privateKey) {
        PrivateKey = privateKey;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        ReturnUrl = returnUrl;
    }
}
