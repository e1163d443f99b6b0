/*
 * BaseResult of the my-info call, with one MyInfo in data.
 */
package com.example.onlinestudy.model;

/**
 * 我的信息
 */
public class JsonMyInfo extends BaseResult {

    private MyInfo data;

    public MyInfo getData() {
        return data;
    }

    public void setData(MyInfo data) {
        this.data = data;
    }
}
