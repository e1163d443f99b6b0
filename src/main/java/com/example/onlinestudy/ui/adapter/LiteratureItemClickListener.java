/*
 * Handles both tap and long press on a literature row. Each passes the position captured at bind
 * time to the LiteratureAdapterListener the adapter holds when the gesture happens.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * Reports a literature row's click or long press with its bind-time position.
 */
class LiteratureItemClickListener implements View.OnClickListener, View.OnLongClickListener {
    final LiteratureAdapter adapter;
    final int position;

    LiteratureItemClickListener(LiteratureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position);
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(v, position);
        // Returning true consumes the long press, so the tap handler does not also fire for that
        // gesture.
        return true;
    }
}
