/*
 * Reloads TrainNameListActivity's attendee list whenever the sign-in filter spinner changes.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class TrainNameFilterListener implements AdapterView.OnItemSelectedListener {
    final TrainNameListActivity activity;

    TrainNameFilterListener(TrainNameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long arg3) {
        // The item text picks sortType: "all" gives -1, "signed" gives 1 and "not signed" gives 0.
        // Any other text changes nothing and triggers no reload.
        String selected = adapterView.getItemAtPosition(position).toString();
        if ("全部".equals(selected)) {
            this.activity.sortType = -1;
            // Each branch clears the adapter and calls the loader's onRefresh before requestList,
            // so the new filter starts from an empty list instead of adding to the old rows.
            this.activity.personnelAdapter.clear();
            this.activity.personnelLoader.onRefresh();
            this.activity.requestList();
        } else if ("已签到".equals(selected)) {
            this.activity.sortType = 1;
            this.activity.personnelAdapter.clear();
            this.activity.personnelLoader.onRefresh();
            this.activity.requestList();
        } else if ("未签到".equals(selected)) {
            this.activity.sortType = 0;
            this.activity.personnelAdapter.clear();
            this.activity.personnelLoader.onRefresh();
            this.activity.requestList();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
