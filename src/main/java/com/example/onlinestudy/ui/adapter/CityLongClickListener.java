/*
 * Forwards a long press on a CityAdapter row to the adapter's listener.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * adapter中的长按事件
 *
 */

class CityLongClickListener implements View.OnLongClickListener {
    final CityAdapter adapter;
    final CityAdapter.CityViewHolder holder;
    final int position;

    CityLongClickListener(CityAdapter cityAdapter, CityAdapter.CityViewHolder cityViewHolder, int position) {
        adapter = cityAdapter;
        holder = cityViewHolder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Uses the bind-time position and fixed viewType 5, as the tap handler does.
        adapter.listener.onItemLongClick(holder.itemView, position, 5);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
