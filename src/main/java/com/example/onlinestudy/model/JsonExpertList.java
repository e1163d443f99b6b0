/*
 * BaseResult of the expert-list call, with a list of Expert entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 专家列表
 */
public class JsonExpertList extends BaseResult {

    private List<Expert> data;

    public List<Expert> getData() {
        return data;
    }

    public void setData(List<Expert> data) {
        this.data = data;
    }
}
