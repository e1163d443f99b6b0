package com.example.onlinestudy.model;

import com.example.okhttp.request.HttpRequest;

/**
 * A request a screen started, kept with the class of its owner and its name so the screen can
 * cancel it when it closes.
 */
public class AppRequest {

    private final Class<?> tag;
    private final HttpRequest request;
    private final boolean cancelOnDestroy;
    private final String name;

    public AppRequest(Class<?> tag, HttpRequest request, boolean cancelOnDestroy, String name) {
        this.tag = tag;
        this.request = request;
        this.cancelOnDestroy = cancelOnDestroy;
        this.name = name;
    }

    public Class<?> getTag() {
        return tag;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public boolean isCancelOnDestroy() {
        return cancelOnDestroy;
    }

    public String getName() {
        return name;
    }
}
