/*
 * On click, calls cancelMatchingRequests on the activity and does nothing else; the clicked view
 * is not used.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelMatchingRequests();
    }
}
