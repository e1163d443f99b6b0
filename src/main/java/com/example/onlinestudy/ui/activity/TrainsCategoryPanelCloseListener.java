/*
 * Closes orgLayout on click, hiding it and playing the drop-out-to-right animation; organizationId
 * and organizationDataView keep their current values, unlike the reset listener.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class TrainsCategoryPanelCloseListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsCategoryPanelCloseListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.orgLayout.setVisibility(View.GONE);
        activity.orgLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
