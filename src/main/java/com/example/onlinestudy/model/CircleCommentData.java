package com.example.onlinestudy.model;

import java.util.List;

/**
 * A page of comments on a post and the total count of its comments.
 */
public class CircleCommentData {

    private List<CircleComment> PostCommentsList;
    private int Total;

    public List<CircleComment> getPostCommentsList() {
        return PostCommentsList;
    }

    public void setPostCommentsList(List<CircleComment> postCommentsList) {
        PostCommentsList = postCommentsList;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
