/*
 * Click handler that hides the activity's secondSubjectLayout panel by setting it GONE and then
 * playing the drop-out-to-right animation on it. No filter value changes here.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class HideSortPanelClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    HideSortPanelClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondSubjectLayout.setVisibility(View.GONE);
        activity.secondSubjectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
