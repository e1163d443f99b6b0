package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

/**
 * Closes the date panel with the exit animation, leaving startTime, endTime and the label
 * unchanged.
 */
class TrainsDateRangeCancelListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsDateRangeCancelListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dateLayout.setVisibility(View.GONE);
        activity.dateLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
