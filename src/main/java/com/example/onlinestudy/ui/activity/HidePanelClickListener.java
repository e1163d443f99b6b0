/*
 * Click handler that hides the activity's cityLayout panel by setting it GONE and then playing the
 * drop-out-to-right animation on it. No filter value changes here.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class HidePanelClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    HidePanelClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cityLayout.setVisibility(View.GONE);
        activity.cityLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
