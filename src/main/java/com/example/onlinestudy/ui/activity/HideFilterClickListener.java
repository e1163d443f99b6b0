package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

/**
 * Closes the type popup and leaves the chosen type as it is.
 */
class HideFilterClickListener implements View.OnClickListener {
    final ExpertCoursesActivity activity;

    HideFilterClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is set GONE first, then the drop-out animation plays.
        this.activity.typePopup.setVisibility(View.GONE);
        this.activity.typePopup.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
