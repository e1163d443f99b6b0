/*
 * Locks the player screen to landscape when the web video enters full screen, and back to portrait
 * when it leaves. It follows the flag passed by the chrome client each time the state changes.
 */
package com.example.onlinestudy.ui.activity;

import android.content.pm.ActivityInfo;

import com.example.onlinestudy.widget.VideoEnabledWebChromeClient;

class WebPlayerFullscreenListener implements VideoEnabledWebChromeClient.FullscreenListener {
    private final WebViewPlayerActivity activity;

    WebPlayerFullscreenListener(WebViewPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreenToggle(boolean isFullscreen) {
        if (isFullscreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
