/*
 * Forwards a tap on a second-subject row to the adapter's listener. It passes the row view, the
 * position captured at bind time, and type 7, which marks the event as coming from this list.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class SecondSubjectItemClickListener implements View.OnClickListener {
    final SecondSubjectAdapter adapter;
    final SecondSubjectAdapter.SecondSubjectViewHolder holder;
    final int position;

    SecondSubjectItemClickListener(SecondSubjectAdapter adapter, SecondSubjectAdapter.SecondSubjectViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position, 7);
    }
}
