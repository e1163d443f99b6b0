/*
 * Filters the meeting name list by the sign-in status chosen in a spinner. 全部 sets filterType to
 * -1, 已签到 sets it to 1 and 未签到 sets it to 0. Each then clears namelistAdapter, resets listLoader
 * and calls loadNamelist; any other label does nothing.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class SignStatusSelectedListener implements AdapterView.OnItemSelectedListener {
    final MeetingNamelistActivity activity;

    SignStatusSelectedListener(MeetingNamelistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        if("全部".equals(item)) {
            // The field is set, old rows cleared and the loader reset before loadNamelist runs.
            // Unlike the meeting fee filter, there is no first-load guard, so the spinner's
            // initial selection also starts a load.
            this.activity.filterType = -1;
            this.activity.namelistAdapter.clear();
            this.activity.listLoader.onRefresh();
            this.activity.loadNamelist();
        } else if("已签到".equals(item)) {
            this.activity.filterType = 1;
            this.activity.namelistAdapter.clear();
            this.activity.listLoader.onRefresh();
            this.activity.loadNamelist();
        } else if("未签到".equals(item)) {
            this.activity.filterType = 0;
            this.activity.namelistAdapter.clear();
            this.activity.listLoader.onRefresh();
            this.activity.loadNamelist();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
