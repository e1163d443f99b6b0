/*
 * BaseResult of the expert-detail call, with one Expert in data.
 */
package com.example.onlinestudy.model;

/**
 * 专家详情
 */
public class JsonExpert extends BaseResult {

    private Expert data;

    public Expert getData() {
        return data;
    }

    public void setData(Expert data) {
        this.data = data;
    }
}
