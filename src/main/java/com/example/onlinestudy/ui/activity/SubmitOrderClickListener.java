/*
 * Click handler for the submit button that only forwards the click to the activity's
 * cancelMatchingRequests method.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class SubmitOrderClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    SubmitOrderClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelMatchingRequests();
    }
}
