/*
 * BaseResult of the organisation-list call, with a list of Orgnazition entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 机构列表
 */
public class JsonOrgnazitionList extends BaseResult {

    private List<Orgnazition> data;

    public List<Orgnazition> getData() {
        return data;
    }

    public void setData(List<Orgnazition> data) {
        this.data = data;
    }
}
