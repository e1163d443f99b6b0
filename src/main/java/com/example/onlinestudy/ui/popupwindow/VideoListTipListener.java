/*
 * Holds a reference to the video panel for the click handler on its tip text; the click itself
 * takes no action.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class VideoListTipListener implements View.OnClickListener {
    final VideoListLayer layer;

    VideoListTipListener(VideoListLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
    }
}
