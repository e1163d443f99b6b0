package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * Reports a product row's click or long press with its bind-time position and type 0.
 */
class TypeItemClickListener implements View.OnClickListener, View.OnLongClickListener {
    final TypeAdapter adapter;
    final int position;

    TypeItemClickListener(TypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position, TypeAdapter.TYPE_PRODUCT);
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(v, position, TypeAdapter.TYPE_PRODUCT);
        return true;
    }
}
