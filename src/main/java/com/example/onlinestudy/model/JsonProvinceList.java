/*
 * BaseResult of the province call, with a list of Province entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 省份列表
 */
public class JsonProvinceList extends BaseResult {

    private List<Province> data;

    public List<Province> getData() {
        return data;
    }

    public void setData(List<Province> data) {
        this.data = data;
    }
}
