/*
 * Connects the player's top-layer buttons to activity actions. The small back button closes the
 * screen. The big back button and the full-screen toggle both return to portrait, and the toggle
 * also shows the online apply popup. Item selection does nothing.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.example.onlinestudy.widget.player.MediaTopLayer;

class VideoPlayTopLayerListener implements MediaTopLayer.MediaTopLayerListener {
    private final VideoPlayActivity activity;

    VideoPlayTopLayerListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmallBack() {
        // When the screen came from the launch page, the welcome screen has already finished
        // itself, so MainActivity is started before this screen closes.
        if (activity.isFromLaunchpage && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }

    @Override
    public void onBigBack() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onFullScreenToggle() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.showOnlineApplyPopup();
    }

    @Override
    public void onItemSelected(int itemId) {

    }
}
