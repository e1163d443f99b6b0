/*
 * Does the same as TrainsAreaDetailPanelCloseListener: on click it hides cityLayout and plays the
 * drop-out-to-right animation, with no change to areaId or the label.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class TrainsAreaDetailPanelHideListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsAreaDetailPanelHideListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cityLayout.setVisibility(View.GONE);
        activity.cityLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
