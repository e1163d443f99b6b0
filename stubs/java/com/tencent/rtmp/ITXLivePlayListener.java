package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for the Tencent live player SDK's ITXLivePlayListener (com.tencent.rtmp, not served on
 * Maven Central): the player's events (TXLiveConstants.PLAY_EVT_* and PLAY_ERR_*) and network
 * status.
 */
public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
