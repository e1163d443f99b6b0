/*
 * Forwards a long press on an organization row to the adapter's listener with the row view and the
 * bind-time position. It returns true so the press is consumed and no tap is delivered as well.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class OrganizationItemLongClickListener implements View.OnLongClickListener {
    final OrganizationAdapter adapter;
    final OrganizationAdapter.OrganizationViewHolder holder;
    final int position;

    OrganizationItemLongClickListener(OrganizationAdapter adapter, OrganizationAdapter.OrganizationViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(holder.itemView, position);
        return true;
    }
}
