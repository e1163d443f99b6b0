/*
 * Reports a long press on a CityAdapter4 row to the adapter's listener with the row's itemView,
 * the bound position and type 2, and returns true so the press counts as handled.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class CityLongClickListener2 implements View.OnLongClickListener {
    final CityAdapter4 adapter;
    final CityAdapter4.CityHolder holder;
    final int position;

    CityLongClickListener2(CityAdapter4 adapter, CityAdapter4.CityHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.listener.onItemLongClick(this.holder.itemView, this.position, 2);
        return true;
    }
}
