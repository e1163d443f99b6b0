/*
 * BaseResult of the product-list call, with a list of Product entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 会议、培训、课程列表
 */
public class JsonProductList extends BaseResult {

    private List<Product> data;

    public List<Product> getData() {
        return data;
    }

    public void setData(List<Product> data) {
        this.data = data;
    }
}
