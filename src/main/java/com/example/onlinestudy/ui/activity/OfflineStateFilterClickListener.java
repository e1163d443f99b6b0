/*
 * Selects the offline state filter. It stores styleId "2", hides styleSelectLayout with the
 * drop-out animation, and shows the "线下" label in the primary color. This listener only stores
 * styleId and starts no reload.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class OfflineStateFilterClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    OfflineStateFilterClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.styleId = "2";
        activity.styleSelectLayout.setVisibility(View.GONE);
        activity.styleSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.styleDataText.setText("线下");
        activity.styleDataText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
