package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.VideoUrl;

/**
 * Hands the tapped video and its row position to the hall adapter's listener, if one is set.
 */
class HallVideoClickListener implements View.OnClickListener {
    final HallVideoAdapter adapter;
    final VideoUrl video;
    final int position;

    HallVideoClickListener(HallVideoAdapter adapter, VideoUrl video, int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(video, v, position);
        }
    }
}
