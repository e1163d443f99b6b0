/*
 * Forwards a long press on a city row to the adapter's listener with the row view, the bind-time
 * position and type 1. It returns true so the press is consumed and no ordinary click follows.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class CityItemLongClickListener implements View.OnLongClickListener {
    final CityAdapter2 adapter;
    final CityAdapter2.CityViewHolder holder;
    final int position;

    CityItemLongClickListener(CityAdapter2 adapter, CityAdapter2.CityViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(holder.itemView, position, 1);
        return true;
    }
}
