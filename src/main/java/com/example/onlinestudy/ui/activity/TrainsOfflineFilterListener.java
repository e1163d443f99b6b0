package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

/**
 * Selects the offline type. typeFilter "2" goes with the "线下" label in the primary color, and then
 * the panel closes.
 */
class TrainsOfflineFilterListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsOfflineFilterListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeFilter = "2";
        activity.typePanel.setVisibility(View.GONE);
        activity.typePanel.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.typeText.setText("线下");
        activity.typeText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
