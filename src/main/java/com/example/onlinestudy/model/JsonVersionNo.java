/*
 * BaseResult of the version call, with one VersionNo in data.
 */
package com.example.onlinestudy.model;

/**
 * 版本信息
 */
public class JsonVersionNo extends BaseResult {

    private VersionNo data;

    public VersionNo getData() {
        return data;
    }

    public void setData(VersionNo data) {
        this.data = data;
    }
}
