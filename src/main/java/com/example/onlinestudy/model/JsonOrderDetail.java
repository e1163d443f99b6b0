/*
 * BaseResult of the order-detail call, with a single OrderDetail in data.
 */
package com.example.onlinestudy.model;

/**
 * 订单明细
 */
public class JsonOrderDetail extends BaseResult {

    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public void setData(OrderDetail data) {
        this.data = data;
    }
}
