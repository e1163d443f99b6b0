package com.example.onlinestudy.ui.activity;

import android.view.View;

/**
 * Forwards the click to the activity's cancelMatchingRequests. No input is read here.
 */
class GetPhoneClickListener implements View.OnClickListener {
    final GetPhoneActivity activity;

    GetPhoneClickListener(GetPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelMatchingRequests();
    }
}
