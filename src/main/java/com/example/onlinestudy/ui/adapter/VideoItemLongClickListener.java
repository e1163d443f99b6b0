/*
 * Forwards a long press on a video row to the adapter's onItemLongClick with the row's root view
 * and its bound position. It returns true so the press counts as handled and no ordinary click
 * follows.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class VideoItemLongClickListener implements View.OnLongClickListener {
    final ExpertVideoAdapter adapter;
    final ExpertVideoAdapter.ExpertVideoViewHolder holder;
    final int position;

    VideoItemLongClickListener(ExpertVideoAdapter expertVideoAdapter, ExpertVideoAdapter.ExpertVideoViewHolder expertVideoViewHolder, int i) {
        this.adapter = expertVideoAdapter;
        this.holder = expertVideoViewHolder;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.listener.onItemLongClick(this.holder.itemView, this.position);
        return true;
    }
}
