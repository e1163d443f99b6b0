package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps the date spinner to selectedFilter: "全部" is -1, "今天" is 1, "近一周" is 2, "近一月" is 3.
 */
class TransactionQueryDateSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TransactionQueryActivity activity;

    TransactionQueryDateSpinnerListener(TransactionQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String type = parent.getItemAtPosition(position).toString();
        if ("全部".equals(type)) {
            activity.selectedFilter = -1;
        } else if ("今天".equals(type)) {
            activity.selectedFilter = 1;
        } else if ("近一周".equals(type)) {
            activity.selectedFilter = 2;
        } else if ("近一月".equals(type)) {
            activity.selectedFilter = 3;
        }
        // Every selection clears the list and refreshes. An unknown label also does this, keeping
        // the previous selectedFilter.
        activity.adapter.clearData();
        activity.reload();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
