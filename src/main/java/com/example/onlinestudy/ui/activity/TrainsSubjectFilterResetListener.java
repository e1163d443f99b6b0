/*
 * Resets the subject filter on click: closes subjectLayout with the drop-out-to-right animation,
 * clears subjectCategoryId and shows "全部" in gray on courseTypeDataView.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TrainsSubjectFilterResetListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsSubjectFilterResetListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only subjectLayout is closed here; secondSubjectLayout has its own close and hide
        // listeners.
        activity.subjectLayout.setVisibility(View.GONE);
        activity.subjectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.subjectCategoryId = "";
        activity.courseTypeDataView.setText("全部");
        activity.courseTypeDataView.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
