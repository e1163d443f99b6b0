package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * Forwards a row long press to the adapter's ItemClickListener along with the position captured
 * at bind time.
 */
class CityItemLongClickHandler implements View.OnLongClickListener {
    final CityAdapter3 owner;
    final CityAdapter3.CityViewHolder holder;
    final int position;

    CityItemLongClickHandler(CityAdapter3 owner, CityAdapter3.CityViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.itemClickListener.onItemLongClick(holder.itemView, position, 4);
        return true;
    }
}
