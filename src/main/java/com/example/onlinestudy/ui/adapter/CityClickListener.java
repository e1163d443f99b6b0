/*
 * Forwards a tap on a CityAdapter row to the adapter's OnCityItemClickListener.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 *
 * adapter中的点击事件
 */

class CityClickListener implements View.OnClickListener {
    final CityAdapter adapter;
    final CityAdapter.CityViewHolder holder;
    final int position;

    CityClickListener(CityAdapter cityAdapter, CityAdapter.CityViewHolder cityViewHolder, int position) {
        adapter = cityAdapter;
        holder = cityViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes the holder's item view, the position captured at bind time and the fixed viewType
        // 5. It relies on the listener being set, since CityAdapter creates this only then.
        adapter.listener.onItemClick(holder.itemView, position, 5);
    }
}
