/*
 * Relays a product card's tap to onItemClick and its long press to onItemLongClick; returning true
 * from onLongClick consumes the long press, so no ordinary click follows it.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * Reports a product card's click or long press with its bind-time position.
 */
class ProductItemClickListener implements View.OnClickListener, View.OnLongClickListener {
    final ProductAdapter adapter;
    final int position;

    ProductItemClickListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position);
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(v, position);
        return true;
    }
}
