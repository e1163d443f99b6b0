/*
 * Forwards a tap on a video row to the adapter's onItemClick with the row's root view and its
 * bound position. The listener is read from the adapter at tap time.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final ExpertVideoAdapter adapter;
    final ExpertVideoAdapter.ExpertVideoViewHolder holder;
    final int position;

    VideoItemClickListener(ExpertVideoAdapter expertVideoAdapter, ExpertVideoAdapter.ExpertVideoViewHolder expertVideoViewHolder, int i) {
        this.adapter = expertVideoAdapter;
        this.holder = expertVideoViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.holder.itemView, this.position);
    }
}
