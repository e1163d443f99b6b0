/*
 * Forwards a tap on an OrgAdapter row to that adapter's listener. It passes the row view, the
 * position captured at bind time, and type 3 to mark which list the event came from.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    final OrgAdapter adapter;
    final OrgAdapter.OrgViewHolder holder;
    final int position;

    ItemClickListener2(OrgAdapter adapter, OrgAdapter.OrgViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position, 3);
    }
}
