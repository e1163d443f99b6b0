/*
 * Forwards a tap on an organization row to the adapter's listener with the row view and the
 * position captured when the row was bound. No type code is sent.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class OrganizationItemClickListener implements View.OnClickListener {

    final OrganizationAdapter adapter;
    final OrganizationAdapter.OrganizationViewHolder holder;
    final int position;
    OrganizationItemClickListener(OrganizationAdapter adapter, OrganizationAdapter.OrganizationViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
