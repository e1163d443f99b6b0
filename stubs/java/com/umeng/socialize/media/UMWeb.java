package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize, not served on Maven Central): a shared web
 * page.
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        setTargetUrl(url);
    }
}
