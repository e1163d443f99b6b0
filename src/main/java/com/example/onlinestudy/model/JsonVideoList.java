/*
 * BaseResult of the video-list call, with a list of VideoList entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 视频列表
 */
public class JsonVideoList extends BaseResult {

    private List<VideoList> data;

    public List<VideoList> getData() {
        return data;
    }

    public void setData(List<VideoList> data) {
        this.data = data;
    }
}
