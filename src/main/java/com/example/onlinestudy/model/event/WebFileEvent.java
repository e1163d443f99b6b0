package com.example.onlinestudy.model.event;

/**
 * Posted when a web page asks to download a file.
 */
public class WebFileEvent {

    public String url;

    public WebFileEvent(String url) {
        this.url = url;
    }
}
