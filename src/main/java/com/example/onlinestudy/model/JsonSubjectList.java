/*
 * BaseResult of the subject call, with a list of Subject entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 学科列表
 */
public class JsonSubjectList extends BaseResult {

    private List<Subject> data;

    public List<Subject> getData() {
        return data;
    }

    public void setData(List<Subject> data) {
        this.data = data;
    }
}
