/*
 * Closes the subjectPanel of ExpertCoursesActivity with the drop-out animation. The department
 * filter and its label stay as they are.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class HideTypeFilterClickListener implements View.OnClickListener {
    HideTypeFilterClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    final ExpertCoursesActivity activity;

    @Override
    public void onClick(View v) {
        // The panel is hidden first, and then the AnimUtil animation starts on it.
        activity.subjectPanel.setVisibility(View.GONE);
        activity.subjectPanel.startAnimation(AnimUtil
                .getDropOutToRightAnim(activity));
    }
}
