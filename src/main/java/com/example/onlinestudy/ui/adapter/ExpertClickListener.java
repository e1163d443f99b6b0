/*
 * Passes a tap on an expert row to the adapter's ExpertItemListener as onItemClick4, with the row
 * view and the position captured at bind time.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * 专家列表点击
 *
 */
class ExpertClickListener implements View.OnClickListener {
    final ExpertAdapter2 adapter;
    final ExpertAdapter2.ExpertHolder holder;
    final int position;

    ExpertClickListener(ExpertAdapter2 adapter, ExpertAdapter2.ExpertHolder experthodler, int position) {
        this.adapter = adapter;
        holder = experthodler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick4(holder.itemView, position);
    }
}
