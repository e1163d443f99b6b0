/*
 * Forwards a tap on a MeetingAdapter2 row to its OnMeetingItemClickListener.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * adapter中的点击事件
 *
 */

class ItemClickListener implements View.OnClickListener {
    final MeetingAdapter2 adapter;
    final MeetingAdapter2.MeetingViewHolder holder;
    final int position;

    ItemClickListener(MeetingAdapter2 meetingAdapter, MeetingAdapter2.MeetingViewHolder meetingViewHolder, int position) {
        adapter = meetingAdapter;
        holder = meetingViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports the item view and the position captured at bind time. The listener is non-null
        // because MeetingAdapter2 attaches this only when one is set.
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
