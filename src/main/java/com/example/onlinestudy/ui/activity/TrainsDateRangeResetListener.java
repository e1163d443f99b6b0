package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

/**
 * Resets the date range to no filter: empty startDate and endDate, the "全部" label in gray, and the
 * panel closed.
 */
class TrainsDateRangeResetListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsDateRangeResetListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.datePanel.setVisibility(View.GONE);
        activity.datePanel.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.dateText.setText("全部");
        activity.dateText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
        activity.startDate = "";
        activity.endDate = "";
    }
}
