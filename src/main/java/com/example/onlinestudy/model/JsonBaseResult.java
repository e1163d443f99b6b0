package com.example.onlinestudy.model;

/**
 * Answer whose data is a plain text, such as the sign-in confirmation.
 */
public class JsonBaseResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
