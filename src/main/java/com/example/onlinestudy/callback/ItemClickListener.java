package com.example.onlinestudy.callback;

import android.view.View;

/**
 * A tap on a list item: the item's data, the tapped view and the item's position.
 */
public interface ItemClickListener {
    void onItemClick(Object item, View view, int position);
}
