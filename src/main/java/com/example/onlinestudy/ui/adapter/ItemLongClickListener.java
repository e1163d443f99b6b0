/*
 * Forwards a long press on a MeetingAdapter2 row to its OnMeetingItemClickListener.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * adapter中的长按事件
 *
 */

class ItemLongClickListener implements View.OnLongClickListener {
    final MeetingAdapter2 adapter;
    final MeetingAdapter2.MeetingViewHolder holder;
    final int position;

    ItemLongClickListener(MeetingAdapter2 meetingAdapter, MeetingAdapter2.MeetingViewHolder meetingViewHolder, int position) {
        adapter = meetingAdapter;
        holder = meetingViewHolder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Sends the bind-time position with the row's item view.
        adapter.listener.onItemLongClick(holder.itemView, position);
        // Returning true consumes the event, so the row's click handler does not also fire.
        return true;
    }
}
