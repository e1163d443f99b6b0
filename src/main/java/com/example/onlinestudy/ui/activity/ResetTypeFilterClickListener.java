package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

/**
 * Closes the subject popup and sets the subject filter back to all.
 */
class ResetTypeFilterClickListener implements View.OnClickListener {
    ResetTypeFilterClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    final ExpertCoursesActivity activity;

    @Override
    public void onClick(View v) {
        activity.subjectPopup.setVisibility(View.GONE);
        activity.subjectPopup.startAnimation(AnimUtil
                .getDropOutToRightAnim(activity));
        // An empty subjectId means no subject filter; the "全部" label and gray color go with that
        // state.
        activity.subjectId = "";
        activity.subjectText.setText("全部");
        activity.subjectText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
