package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps the charge status spinner to chargeType: "全部" is "1", "收费" is "2", "免费" is "3".
 */
class TrainsStatusSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TrainsActivity activity;

    TrainsStatusSpinnerListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String status = parent.getItemAtPosition(position).toString();
        // The first "全部" selection only sets chargeType; every later one clears the list and
        // refreshes, like the other items.
        if ("全部".equals(status)) {
            activity.chargeType = "1";
            if (!activity.isFirstSelection) {
                activity.trainsAdapter.clear();
                activity.refreshListener.onRefresh();
            }
            activity.isFirstSelection = false;
        } else if ("收费".equals(status)) {
            activity.chargeType = "2";
            activity.trainsAdapter.clear();
            activity.refreshListener.onRefresh();
        } else if ("免费".equals(status)) {
            activity.chargeType = "3";
            activity.trainsAdapter.clear();
            activity.refreshListener.onRefresh();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
