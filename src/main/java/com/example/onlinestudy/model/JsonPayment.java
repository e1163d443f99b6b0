/*
 * BaseResult of the payment call, with one Payment in data.
 */
package com.example.onlinestudy.model;

/**
 * 支付信息
 */
public class JsonPayment extends BaseResult {

    private Payment data;

    public Payment getData() {
        return data;
    }

    public void setData(Payment data) {
        this.data = data;
    }
}
