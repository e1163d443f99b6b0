/*
 * BaseResult of the online-enrolment call, with one OnlineInfo in data.
 */
package com.example.onlinestudy.model;

/**
 * 在线报名信息
 */
public class JsonOnlineInfoJson extends BaseResult {

    private OnlineInfo data;

    public OnlineInfo getData() {
        return data;
    }

    public void setData(OnlineInfo data) {
        this.data = data;
    }
}
