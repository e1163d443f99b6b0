/*
 * BaseResult of the play-info call, with one VideoPlayInfo in data.
 */
package com.example.onlinestudy.model;

/**
 * 播放信息
 */
public class JsonVideoPlayInfo extends BaseResult {

    private VideoPlayInfo data;

    public VideoPlayInfo getData() {
        return data;
    }

    public void setData(VideoPlayInfo data) {
        this.data = data;
    }
}
