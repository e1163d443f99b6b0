/*
 * BaseResult of the online-buy call, with a list of OnlineBuy results in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 在线购买结果
 */
public class JsonOnlineBuy extends BaseResult {

    private List<OnlineBuy> data;

    public List<OnlineBuy> getData() {
        return data;
    }

    public void setData(List<OnlineBuy> data) {
        this.data = data;
    }
}
