package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

/**
 * Closes the province popup and sets the area filter back to all.
 */
class ResetFilterClickListener implements View.OnClickListener {
    final ExpertCoursesActivity activity;

    ResetFilterClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.provincePanel.setVisibility(View.GONE);
        this.activity.provincePanel.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
        // An empty areaId means no area filter; the "全部" label and gray color go with that state.
        this.activity.areaId = "";
        this.activity.areaValueView.setText("全部");
        this.activity.areaValueView.setTextColor(ContextCompat.getColor(this.activity, R.color.font_main_gray));
    }
}
