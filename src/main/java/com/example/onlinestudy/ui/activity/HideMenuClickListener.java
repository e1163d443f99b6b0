/*
 * Click handler that hides the activity's subjectSelectLayout panel by setting it GONE and then
 * playing the drop-out-to-right animation on it. No filter value changes here.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class HideMenuClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    HideMenuClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.subjectSelectLayout.setVisibility(View.GONE);
        activity.subjectSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
