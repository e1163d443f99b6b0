/*
 * Closes orgPanel on ExpertCoursesActivity and clears the organization filter. organizationId
 * becomes empty and orgValueView goes back to the 全部 label in font_main_gray.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetOrgFilterClickListener implements View.OnClickListener {
    ResetOrgFilterClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    final ExpertCoursesActivity activity;

    @Override
    public void onClick(View v) {
        activity.orgPanel.setVisibility(View.GONE);
        activity.orgPanel.startAnimation(AnimUtil
                .getDropOutToRightAnim(activity));
        // This reverses what OrganizationItemClickListener sets, which is a real ID shown in the
        // primary color.
        activity.organizationId = "";
        activity.orgValueView.setText("全部");
        activity.orgValueView.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
