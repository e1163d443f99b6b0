package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

/**
 * Closes the province popup and leaves the chosen area as it is.
 */
class HideFilterClickListener implements View.OnClickListener {
    final ExpertCoursesActivity activity;

    HideFilterClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is set GONE first, then the drop-out animation plays.
        this.activity.provincePanel.setVisibility(View.GONE);
        this.activity.provincePanel.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
