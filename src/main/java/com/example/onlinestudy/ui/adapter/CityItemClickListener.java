/*
 * Forwards a tap on a city row to the adapter's listener. It passes the row view, the position
 * captured at bind time, and type 1, which marks the event as coming from the city list.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class CityItemClickListener implements View.OnClickListener {
    final CityAdapter2 adapter;
    final CityAdapter2.CityViewHolder holder;
    final int position;

    CityItemClickListener(CityAdapter2 adapter, CityAdapter2.CityViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position, 1);
    }
}
