package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's BaseMediaObject (com.umeng.socialize, not served on Maven Central):
 * shared media with the link it opens.
 */
public abstract class BaseMediaObject {

    private String targetUrl;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
