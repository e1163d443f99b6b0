/*
 * Reports a tap on a CityAdapter4 row by calling the adapter's listener with the row's itemView,
 * the position captured at bind time and the fixed type 2.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class CityClickListener2 implements View.OnClickListener {
    final CityAdapter4 adapter;
    final CityAdapter4.CityHolder holder;
    final int position;

    CityClickListener2(CityAdapter4 adapter, CityAdapter4.CityHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.holder.itemView, this.position, 2);
    }
}
