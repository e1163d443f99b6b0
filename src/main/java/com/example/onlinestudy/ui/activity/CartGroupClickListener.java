/*
 * Consumes every group (shop) click by returning true. ExpandableListView then skips its default
 * expand or collapse, so the groups stay as the activity set them.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

class CartGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ShopCartActivity activity;

    CartGroupClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        return true;
    }
}
