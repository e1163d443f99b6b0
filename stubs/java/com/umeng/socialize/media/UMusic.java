package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMusic (com.umeng.socialize, not served on Maven Central): shared
 * music.
 */
public class UMusic extends BaseMediaObject {

    private final String musicUrl;

    public UMusic(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }
}
