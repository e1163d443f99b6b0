/*
 * Forwards a tap on a MeetingCardAdapter card to the adapter's OnMeetingCardItemClickListener.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * adapter中的点击事件
 *
 */

class MeetingCardClickListener implements View.OnClickListener {
    final MeetingCardAdapter adapter;
    final MeetingCardAdapter.MeetingCardViewHolder holder;
    final int position;

    MeetingCardClickListener(MeetingCardAdapter meetingCardAdapter, MeetingCardAdapter.MeetingCardViewHolder meetingCardViewHolder, int position) {
        adapter = meetingCardAdapter;
        holder = meetingCardViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed viewType 1 with the bind-time position. The listener is present because
        // the adapter creates this only when one is set.
        adapter.listener.onItemClick(holder.itemView, position, 1);
    }
}
