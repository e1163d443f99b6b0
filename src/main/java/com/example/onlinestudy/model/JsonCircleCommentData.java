/*
 * BaseResult of the circle-comment call, with one page of comments and their total in data.
 */
package com.example.onlinestudy.model;

/**
 * 圈子评论
 */
public class JsonCircleCommentData extends BaseResult {

    private CircleCommentData data;

    public CircleCommentData getData() {
        return data;
    }

    public void setData(CircleCommentData data) {
        this.data = data;
    }
}
