/*
 * BaseResult of the my-news call, with the user's MyNews entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 我的消息列表
 */
public class JsonMyNewsList extends BaseResult {

    private List<MyNews> data;

    public List<MyNews> getData() {
        return data;
    }

    public void setData(List<MyNews> data) {
        this.data = data;
    }
}
