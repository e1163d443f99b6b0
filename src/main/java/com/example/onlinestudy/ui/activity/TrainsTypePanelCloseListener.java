/*
 * Closes styleLayout on click by hiding it and playing the drop-out-to-right animation; styleId
 * and the study method label keep whatever the last choice set.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class TrainsTypePanelCloseListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsTypePanelCloseListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.styleLayout.setVisibility(View.GONE);
        activity.styleLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
