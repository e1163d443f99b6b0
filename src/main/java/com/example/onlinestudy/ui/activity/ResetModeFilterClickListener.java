/*
 * Resets the mode filter. It clears typeId to an empty string, hides typeSelectLayout with the
 * drop-out animation, and shows "全部" in the main gray font color. This listener starts no reload
 * itself.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetModeFilterClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    ResetModeFilterClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.typeId = "";
        activity.typeSelectLayout.setVisibility(View.GONE);
        activity.typeSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.typeDataText.setText("全部");
        activity.typeDataText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
