/*
 * Closes provinceLayout on click, hiding it and playing the drop-out-to-right animation; unlike
 * the area reset listener it keeps areaId and the city label as they are.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class TrainsAreaPanelCloseListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsAreaPanelCloseListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.provinceLayout.setVisibility(View.GONE);
        activity.provinceLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
