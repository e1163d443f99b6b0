package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

/**
 * Closes the type popup and sets the type filter back to all.
 */
class ResetFilterClickListener implements View.OnClickListener {
    final ExpertCoursesActivity activity;

    ResetFilterClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.typePopup.setVisibility(View.GONE);
        this.activity.typePopup.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
        // An empty typeId means no type filter; the "全部" label and gray color go with that state.
        this.activity.typeId = "";
        this.activity.typeText.setText("全部");
        this.activity.typeText.setTextColor(ContextCompat.getColor(this.activity, R.color.font_main_gray));
    }
}
