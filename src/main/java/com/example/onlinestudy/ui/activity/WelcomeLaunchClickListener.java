/*
 * Handles taps on the launch-page image according to its link type. Type 2 opens the video screen
 * with the page ID, and type 3 opens a web page with the page URL. Both cancel the skip timer and
 * close the welcome screen; any other type ignores the tap.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

//启动页
class WelcomeLaunchClickListener implements View.OnClickListener {
    private final WelcomeImageAnimationListener listener;

    WelcomeLaunchClickListener(WelcomeImageAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (2 == listener.activity.launchPageData.getIsLink()) {
            // The skip countdown is cancelled before leaving, so it stops before the screen
            // changes.
            listener.activity.skipTimer.cancel();
            VideoPlayActivity.launchWithFlag(listener.activity, listener.activity.launchPageData.getID(), true);
            listener.activity.finish();
        } else if (3 == listener.activity.launchPageData.getIsLink()) {
            listener.activity.skipTimer.cancel();
            WebViewActivity.launchWithFlag(listener.activity, listener.activity.launchPageData.getUrl(), true);
            listener.activity.finish();
        }
    }
}
