package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.callback.CloseListener;

/**
 * Sets currentLayer to null when the close listener reports a close.
 */
class VideoPlayReleaseListener implements CloseListener {
    final VideoPlayActivity activity;

    VideoPlayReleaseListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.currentLayer = null;
    }
}
