/*
 * BaseResult of the launch-page call, with one LaunchPageData in data.
 */
package com.example.onlinestudy.model;

/**
 * 启动页
 */
public class JsonLaunchPageData extends BaseResult {

    private LaunchPageData data;

    public LaunchPageData getData() {
        return data;
    }

    public void setData(LaunchPageData data) {
        this.data = data;
    }
}
