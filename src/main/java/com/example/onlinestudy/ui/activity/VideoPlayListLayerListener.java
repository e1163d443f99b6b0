/*
 * Responds to the buy action in the video list layer by asking the activity to load the schedule
 * list again.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.ui.popupwindow.VideoListLayer;

class VideoPlayListLayerListener implements VideoListLayer.OnBuyingListener {
    private final VideoPlayActivity activity;

    VideoPlayListLayerListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuy() {
        activity.loadScheduleList();
    }
}
