/*
 * Resets the organization filter on click: closes orgLayout with the drop-out-to-right animation,
 * sets organizationId to empty and shows "全部" in gray.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TrainsCategoryFilterResetListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsCategoryFilterResetListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.orgLayout.setVisibility(View.GONE);
        activity.orgLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        // The empty id goes with the gray "全部" label, matching the area, subject and type reset
        // listeners.
        activity.organizationId = "";
        activity.organizationDataView.setText("全部");
        activity.organizationDataView.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
