/*
 * BaseResult of the video-comment call, with one VideoCommentData object in data.
 */
package com.example.onlinestudy.model;

/**
 * 在线会议评论
 */
public class JsonVideoCommentData extends BaseResult {

    private VideoCommentData data;

    public VideoCommentData getData() {
        return data;
    }

    public void setData(VideoCommentData data) {
        this.data = data;
    }
}
