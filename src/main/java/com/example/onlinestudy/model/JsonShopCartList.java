/*
 * BaseResult of the shop-cart call, with one JsonShopCart for each group in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 购物车，按产品类型分组
 */
public class JsonShopCartList extends BaseResult {

    private List<JsonShopCart> data;

    public List<JsonShopCart> getData() {
        return data;
    }

    public void setData(List<JsonShopCart> data) {
        this.data = data;
    }
}
