/*
 * Click handler that closes the video list layer through its onClosePopu method.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class VideoListCloseListener implements View.OnClickListener {
    final VideoListLayer layer;
    VideoListCloseListener(VideoListLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        this.layer.onClosePopu();
    }
}
