package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

/**
 * Resets the date range to no filter: empty startTime and endTime, the "全部" label in gray, and the
 * panel closed.
 */
class TrainsDateRangeResetListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsDateRangeResetListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dateLayout.setVisibility(View.GONE);
        activity.dateLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.timeDataView.setText("全部");
        activity.timeDataView.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
        activity.startTime = "";
        activity.endTime = "";
    }
}
