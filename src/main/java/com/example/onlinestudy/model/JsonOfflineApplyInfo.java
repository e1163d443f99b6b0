/*
 * BaseResult of the offline-enrolment call, with one OfflineInfo in data.
 */
package com.example.onlinestudy.model;

/**
 * 线下报名信息
 */
public class JsonOfflineApplyInfo extends BaseResult {

    private OfflineInfo data;

    public OfflineInfo getData() {
        return data;
    }

    public void setData(OfflineInfo data) {
        this.data = data;
    }
}
