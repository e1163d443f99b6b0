/*
 * Forwards a long press on a second-subject row to the adapter's listener with the row view, the
 * bind-time position and type 7. It returns true so the press is consumed and no ordinary click
 * follows.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class SecondSubjectItemLongClickListener implements View.OnLongClickListener {
    final SecondSubjectAdapter adapter;
    final SecondSubjectAdapter.SecondSubjectViewHolder holder;
    final int position;

    SecondSubjectItemLongClickListener(SecondSubjectAdapter adapter, SecondSubjectAdapter.SecondSubjectViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(holder.itemView, position, 7);
        return true;
    }
}
