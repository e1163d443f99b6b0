/*
 * BaseResult of the view-history call, with the user's ViewHistory entries in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 观看历史
 */
public class JsonViewHistoryList extends BaseResult {

    private List<ViewHistory> data;

    public List<ViewHistory> getData() {
        return data;
    }

    public void setData(List<ViewHistory> data) {
        this.data = data;
    }
}
