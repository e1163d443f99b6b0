/*
 * BaseResult of the watching-users call; data is one JsonWatchUserList object.
 */
package com.example.onlinestudy.model;

/**
 * 正在观看的用户
 */
public class JsonWatchUser extends BaseResult {

    private JsonWatchUserList data;

    public JsonWatchUserList getData() {
        return data;
    }

    public void setData(JsonWatchUserList data) {
        this.data = data;
    }
}
