/*
 * Passes a long press on an expert row to onItemLongClick4 with the row view and bound position,
 * and returns true to mark it handled so no click fires after it.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * 专家列表长按
 */
class ExpertLongClickListener implements View.OnLongClickListener {
    final ExpertAdapter2 adapter;
    final ExpertAdapter2.ExpertHolder holder;
    final int position;

    ExpertLongClickListener(ExpertAdapter2 adapter, ExpertAdapter2.ExpertHolder experthodler, int position) {
        this.adapter = adapter;
        holder = experthodler;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.listener.onItemLongClick4(holder.itemView, position);
        return true;
    }
}
