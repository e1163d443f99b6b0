/*
 * Resets the state filter. It clears styleId to an empty string, hides styleSelectLayout with the
 * drop-out animation, and shows "全部" in the main gray font color. This listener starts no reload
 * itself.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetStateFilterClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    ResetStateFilterClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.styleId = "";
        activity.styleSelectLayout.setVisibility(View.GONE);
        activity.styleSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.styleDataText.setText("全部");
        activity.styleDataText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
