/*
 * Tells a grid layout how many columns each adapter position occupies, using the item's view type
 * as reported by the adapter.
 */
package com.example.onlinestudy.widget;

import android.support.v7.widget.GridLayoutManager;

import com.example.onlinestudy.ui.adapter.BaseRecyclerAdapter;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MGridLayoutManager      layoutManager;
    final BaseRecyclerAdapter       adapter;
    final int                       spanCount;

    GridSpanSizeLookup(MGridLayoutManager manager,BaseRecyclerAdapter adapter,int spanCount){
        this.layoutManager = manager;
        this.adapter       = adapter;
        this.spanCount     = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = adapter.getItemViewType(position);
        // View type 0 takes a single cell, so with a spanCount of 3, three type-0 items share one
        // row, while an Integer.MIN_VALUE item gets all 3 cells.
        switch (viewType){
            case Integer.MIN_VALUE:
                // this view type spans the whole row
                return spanCount;
            case 0:
                return 1;
        }
        return -1;
    }
}
