/*
 * Tells the grid how many columns each product position spans, using the view type from
 * productAdapter. Integer.MIN_VALUE items get the full span count of gridLayoutManager, and all
 * other types get one column.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v7.widget.GridLayoutManager;

class MeetingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MeetingOnOffLineActivity activity;

    MeetingSpanSizeLookup(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // With a span count of 2, a MIN_VALUE item returns 2 and fills its row, while every other
        // item returns 1.
        int itemViewType = this.activity.productAdapter.getItemViewType(position);
        // Items of view type Integer.MIN_VALUE take the whole row
        return itemViewType == Integer.MIN_VALUE?this.activity.gridLayoutManager.getSpanCount():1;
    }
}
