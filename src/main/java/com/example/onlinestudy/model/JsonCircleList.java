/*
 * BaseResult of the circle-list call, with the posts of one page in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 圈子列表
 */
public class JsonCircleList extends BaseResult {

    private List<Circle> data;

    public List<Circle> getData() {
        return data;
    }

    public void setData(List<Circle> data) {
        this.data = data;
    }
}
