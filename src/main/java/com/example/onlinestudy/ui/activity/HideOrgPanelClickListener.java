/*
 * Closes the orgPanel of ExpertCoursesActivity with the drop-out animation. The organization
 * filter and its label stay as they are.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class HideOrgPanelClickListener implements View.OnClickListener {
    HideOrgPanelClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    final ExpertCoursesActivity activity;

    @Override
    public void onClick(View v) {
        // The hide and the animation use the same order as the other panel-closing listeners.
        activity.orgPanel.setVisibility(View.GONE);
        activity.orgPanel.startAnimation(AnimUtil
                .getDropOutToRightAnim(activity));
    }
}
