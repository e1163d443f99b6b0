/*
 * Maps the fee spinner text to isFee: "全部" to "1", "收费" to "2", "免费" to "3". A new value clears
 * productAdapter and calls pageLoader.onRefresh.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class TrainsStatusSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TrainsActivity activity;

    TrainsStatusSpinnerListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item's toString text is matched exactly, so an unknown label changes neither isFee
        // nor the list.
        String status = parent.getItemAtPosition(position).toString();
        // The first "全部" selection only sets isFee; every later one clears the list and
        // refreshes, like the other items.
        if ("全部".equals(status)) {
            activity.isFee = "1";
            if (!activity.isFirst) {
                activity.productAdapter.clear();
                activity.pageLoader.onRefresh();
            }
            activity.isFirst = false;
        } else if ("收费".equals(status)) {
            activity.isFee = "2";
            activity.productAdapter.clear();
            activity.pageLoader.onRefresh();
        } else if ("免费".equals(status)) {
            activity.isFee = "3";
            activity.productAdapter.clear();
            activity.pageLoader.onRefresh();
        }
    }

    /**
     * Nothing happens when the selection is cleared; isFee keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
