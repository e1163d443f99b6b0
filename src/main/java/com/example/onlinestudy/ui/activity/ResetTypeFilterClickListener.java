package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

/**
 * Closes the subject popup and sets the department filter back to all.
 */
class ResetTypeFilterClickListener implements View.OnClickListener {
    ResetTypeFilterClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    final ExpertCoursesActivity activity;

    @Override
    public void onClick(View v) {
        activity.subjectPanel.setVisibility(View.GONE);
        activity.subjectPanel.startAnimation(AnimUtil
                .getDropOutToRightAnim(activity));
        // An empty departmentId means no department filter; the "全部" label and gray color go with that
        // state.
        activity.departmentId = "";
        activity.subjectValueView.setText("全部");
        activity.subjectValueView.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
