package com.example.onlinestudy.callback;

/**
 * Something that (re)sends its list request, e.g. on refresh, on paging or after a post.
 */
public interface RequestSender {
    void sendRequest();
}
