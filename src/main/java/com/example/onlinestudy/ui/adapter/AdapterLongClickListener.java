/*
 * Forwards a long press on a CallbackAdapter row to the adapter's listener as onItemLongClick,
 * passing the row's itemView and the position captured when this listener was built.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class AdapterLongClickListener implements View.OnLongClickListener {
    final CallbackAdapter adapter;
    final CallbackAdapter.CallbackHolder holder;
    final int position;

    AdapterLongClickListener(CallbackAdapter adapter, CallbackAdapter.CallbackHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.listener.onItemLongClick(this.holder.itemView, this.position);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
