/*
 * BaseResult of the literature-list call, with the Literature entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 文献列表
 */
public class JsonLiteratureList extends BaseResult {

    private List<Literature> data;

    public List<Literature> getData() {
        return data;
    }

    public void setData(List<Literature> data) {
        this.data = data;
    }
}
