/*
 * Forwards a click on a city row to the owning adapter's item listener with the row view, the
 * position captured at bind time and the constant 4.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class CityItemClickHandler implements  View.OnClickListener {
    final CityAdapter3 owner;
    final CityAdapter3.CityViewHolder holder;
    final int position;

    CityItemClickHandler(CityAdapter3 owner, CityAdapter3.CityViewHolder holder, int position) {
        this.owner=owner;
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        owner.itemClickListener.onItemClick(holder.itemView, position,4);
    }
}
