/*
 * BaseResult of the user's order call, with a list of Order entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 我的订单列表
 */
public class JsonUserOrderList extends BaseResult {

    private List<Order> data;

    public List<Order> getData() {
        return data;
    }

    public void setData(List<Order> data) {
        this.data = data;
    }
}
