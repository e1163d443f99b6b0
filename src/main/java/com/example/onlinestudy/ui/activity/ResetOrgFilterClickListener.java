package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

/**
 * Closes the organization popup and sets the organization filter back to all.
 */
class ResetOrgFilterClickListener implements View.OnClickListener {
    ResetOrgFilterClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    final ExpertCoursesActivity activity;

    @Override
    public void onClick(View v) {
        activity.orgPopup.setVisibility(View.GONE);
        activity.orgPopup.startAnimation(AnimUtil
                .getDropOutToRightAnim(activity));
        // An empty orgId means no organization filter; the "全部" label and gray color go with it.
        activity.orgId = "";
        activity.orgText.setText("全部");
        activity.orgText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
