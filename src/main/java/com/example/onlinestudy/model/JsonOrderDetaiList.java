/*
 * BaseResult of the order-detail-list call, with a list of OrderDetail lines in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 订单明细列表
 */
public class JsonOrderDetaiList extends BaseResult {

    private List<OrderDetail> data;

    public List<OrderDetail> getData() {
        return data;
    }

    public void setData(List<OrderDetail> data) {
        this.data = data;
    }
}
