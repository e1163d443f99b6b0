/*
 * BaseResult of the tag call, with a list of Tag entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 标签列表
 */
public class JsonTagList extends BaseResult {

    private List<Tag> data;

    public List<Tag> getData() {
        return data;
    }

    public void setData(List<Tag> data) {
        this.data = data;
    }
}
