/*
 * Gives position 0 and every section-header position the full span count of the adapter's grid
 * manager, and gives every other row one span; FullSpanSectionAdapter.setGridLayoutManager
 * installs it.
 */
package com.example.onlinestudy.ui.adapter;

import android.support.v7.widget.GridLayoutManager;

class FullSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final FullSpanSectionAdapter adapter;

    FullSpanSizeLookup(FullSpanSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isFullSpan = (position == 0 || adapter.isSectionHeader(position));
        return isFullSpan ? adapter.gridLayoutManager.getSpanCount() : 1;
    }
}
