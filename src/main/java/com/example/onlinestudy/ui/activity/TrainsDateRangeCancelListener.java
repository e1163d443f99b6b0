package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

/**
 * Closes the date panel with the exit animation, leaving startDate, endDate and the label
 * unchanged.
 */
class TrainsDateRangeCancelListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsDateRangeCancelListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.datePanel.setVisibility(View.GONE);
        activity.datePanel.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
