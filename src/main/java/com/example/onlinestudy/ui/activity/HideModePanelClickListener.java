/*
 * Click handler that hides the activity's typeSelectLayout panel by setting it GONE and then
 * playing the drop-out-to-right animation on it. No filter value changes here.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class HideModePanelClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    HideModePanelClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.typeSelectLayout.setVisibility(View.GONE);
        activity.typeSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
