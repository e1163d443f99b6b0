/*
 * Closes the city panel on click: hides cityLayout, then runs the drop-out-to-right animation on
 * it, leaving areaId and the city label unchanged.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class TrainsAreaDetailPanelCloseListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsAreaDetailPanelCloseListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cityLayout.setVisibility(View.GONE);
        activity.cityLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
