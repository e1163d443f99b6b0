/*
 * Resets the area filter on click: closes provinceLayout with the drop-out-to-right animation,
 * clears areaId and shows "全部" in gray on cityDataView.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TrainsAreaFilterResetListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsAreaFilterResetListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.provinceLayout.setVisibility(View.GONE);
        activity.provinceLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        // The empty id goes with the gray "全部" label, as in the category, subject, type and date
        // reset listeners.
        activity.areaId = "";
        activity.cityDataView.setText("全部");
        activity.cityDataView.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
