/*
 * BaseResult of the trade-order call; data is one JsonOrder object, not a list.
 */
package com.example.onlinestudy.model;

/**
 * 交易订单列表及总金额
 */
public class JsonOrderList extends BaseResult {

    private JsonOrder data;

    public JsonOrder getData() {
        return data;
    }

    public void setData(JsonOrder data) {
        this.data = data;
    }
}
