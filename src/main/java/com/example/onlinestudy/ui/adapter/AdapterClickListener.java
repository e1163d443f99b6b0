package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * Forwards a click on a CallbackAdapter row to the adapter's listener, with the position captured
 * when this listener was created.
 */
class AdapterClickListener implements View.OnClickListener {
    final CallbackAdapter adapter;
    final CallbackAdapter.CallbackHolder holder;
    final int position;

    AdapterClickListener(CallbackAdapter adapter, CallbackAdapter.CallbackHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.holder.itemView, this.position);
    }
}
