/*
 * Handles retry on the video panel: it shows the loading state first, then calls the buying
 * listener that initValue stored.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class VideoListRetryListener implements View.OnClickListener {
    final VideoListLayer layer;

    VideoListRetryListener(VideoListLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        layer.mFlLoding.showLoading();
        layer.onBuyingListener.onBuy();
    }
}
