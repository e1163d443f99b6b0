/*
 * Resets the area filter. It hides provinceLayout with the drop-out animation, clears areaId to an
 * empty string, and shows "全部" in the main gray font color. This listener starts no reload itself.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetFilterClickListener2 implements View.OnClickListener {
    final ForeShowActivity activity;

    ResetFilterClickListener2(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.provinceLayout.setVisibility(View.GONE);
        activity.provinceLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.areaId = "";
        activity.cityDataText.setText("全部");
        activity.cityDataText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
