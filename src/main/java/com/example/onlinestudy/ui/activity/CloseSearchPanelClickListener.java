/*
 * Each instance is bound to one ExpertCoursesActivity and reads its cityPanel field at click time,
 * so the panel must already be set when a click arrives.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

/**
 * Hides cityPanel without changing any filter, the same as CloseSecondaryPanelClickListener.
 */
class CloseSearchPanelClickListener implements View.OnClickListener {
    CloseSearchPanelClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    final ExpertCoursesActivity activity;

    @Override
    public void onClick(View v) {
        // The panel is hidden first, and then the AnimUtil drop-out animation, built with the
        // activity as context, is started on it.
        activity.cityPanel.setVisibility(View.GONE);
        activity.cityPanel.startAnimation(AnimUtil
                .getDropOutToRightAnim(activity));
    }
}
