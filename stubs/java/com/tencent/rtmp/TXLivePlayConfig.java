package com.tencent.rtmp;

/**
 * Stand-in for the Tencent live player SDK's TXLivePlayConfig (com.tencent.rtmp, not served on
 * Maven Central): the player's cache settings, in seconds.
 */
public class TXLivePlayConfig {

    boolean autoAdjustCacheTime = true;
    float maxAutoAdjustCacheTime = 5;
    float minAutoAdjustCacheTime = 1;

    public void setAutoAdjustCacheTime(boolean auto) {
        this.autoAdjustCacheTime = auto;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        this.maxAutoAdjustCacheTime = seconds;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        this.minAutoAdjustCacheTime = seconds;
    }
}
