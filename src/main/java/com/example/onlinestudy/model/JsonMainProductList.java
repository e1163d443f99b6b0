/*
 * BaseResult of the home-list call, with one MainProductList object in data.
 */
package com.example.onlinestudy.model;

/**
 * 首页列表
 */
public class JsonMainProductList extends BaseResult {

    private MainProductList data;

    public MainProductList getData() {
        return data;
    }

    public void setData(MainProductList data) {
        this.data = data;
    }
}
