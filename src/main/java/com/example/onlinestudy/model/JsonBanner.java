/*
 * BaseResult of the banner call, with the banners for the home page in data.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 首页Banner
 */
public class JsonBanner extends BaseResult {

    private List<Banner> data;

    public List<Banner> getData() {
        return data;
    }

    public void setData(List<Banner> data) {
        this.data = data;
    }
}
