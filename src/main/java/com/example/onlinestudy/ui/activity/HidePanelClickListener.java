package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

/**
 * Dismisses the second-level province panel only. provinceId and its label stay as they were.
 */
class HidePanelClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    HidePanelClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondProvinceLayout.setVisibility(View.GONE);
        activity.secondProvinceLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
