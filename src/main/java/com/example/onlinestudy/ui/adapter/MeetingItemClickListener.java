/*
 * Forwards a meeting row tap to MeetingAdapter's listener with the position captured at bind; it
 * is installed only when that listener was set.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * Reports a meeting row click with its bind-time position.
 */
class MeetingItemClickListener implements View.OnClickListener {
    final MeetingAdapter adapter;
    final int position;

    MeetingItemClickListener(MeetingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position);
    }
}
