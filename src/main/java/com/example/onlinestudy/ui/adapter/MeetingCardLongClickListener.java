/*
 * Forwards a long press on a MeetingCardAdapter card to the adapter's
 * OnMeetingCardItemClickListener.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * adapter中的长按事件
 *
 */

class MeetingCardLongClickListener implements View.OnLongClickListener {
    final MeetingCardAdapter adapter;
    final MeetingCardAdapter.MeetingCardViewHolder holder;
    final int position;

    MeetingCardLongClickListener(MeetingCardAdapter meetingCardAdapter, MeetingCardAdapter.MeetingCardViewHolder meetingCardViewHolder, int position) {
        adapter = meetingCardAdapter;
        holder = meetingCardViewHolder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Uses the bind-time position and fixed viewType 1, as the tap handler does.
        adapter.listener.onItemLongClick(holder.itemView, position, 1);
        // Returning true consumes the long press, so the tap handler does not run afterwards.
        return true;
    }
}
