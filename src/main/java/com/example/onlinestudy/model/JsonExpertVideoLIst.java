/*
 * BaseResult of the expert-video call, with a list of ExpertVideo entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 专家视频列表
 */
public class JsonExpertVideoLIst extends BaseResult {

    private List<ExpertVideo> data;

    public List<ExpertVideo> getData() {
        return data;
    }

    public void setData(List<ExpertVideo> data) {
        this.data = data;
    }
}
