/*
 * Forwards a long press on an OrgAdapter row to that adapter's listener with the row view, the
 * bind-time position and type 3. It returns true so the press is consumed and no ordinary click
 * follows.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class ItemLongClickListener2 implements View.OnLongClickListener {
    final OrgAdapter adapter;
    final OrgAdapter.OrgViewHolder holder;
    final int position;

    ItemLongClickListener2(OrgAdapter adapter, OrgAdapter.OrgViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(holder.itemView, position, 3);
        return true;
    }
}
