package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps the spinner label to isFee: 全部 is "1", 收费 is "2", 免费 is "3". Unmatched labels change
 * nothing.
 */
class MeetingFilterSelectedListener implements AdapterView.OnItemSelectedListener {
    final MeetingOnOffLineActivity activity;

    MeetingFilterSelectedListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        if("全部".equals(item)) {
            this.activity.isFee = "1";
            // The initial selection does not trigger a reload
            if(!this.activity.firstLoad) {
                this.activity.productAdapter.clear();
                this.activity.productLoader.onRefresh();
            }

            // firstLoad is cleared only in this branch, so only a first selection of 全部
            // skips the reload. 收费 and 免费 always reload.
            this.activity.firstLoad = false;
        } else if("收费".equals(item)) {
            this.activity.isFee = "2";
            this.activity.productAdapter.clear();
            this.activity.productLoader.onRefresh();
        } else if("免费".equals(item)) {
            this.activity.isFee = "3";
            this.activity.productAdapter.clear();
            this.activity.productLoader.onRefresh();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
