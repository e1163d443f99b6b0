/*
 * Behaves exactly like TrainsSubjectDetailPanelCloseListener: on click it hides
 * secondSubjectLayout and plays the drop-out-to-right animation, changing no filter value or
 * label.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class TrainsSubjectDetailPanelHideListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsSubjectDetailPanelHideListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondSubjectLayout.setVisibility(View.GONE);
        activity.secondSubjectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
