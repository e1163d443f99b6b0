/*
 * Resets the subject filter. It hides subjectSelectLayout with the drop-out animation, clears
 * subjectCategoryId to an empty string, and shows "全部" in the main gray font color. This listener
 * starts no reload itself.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetMenuClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    ResetMenuClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.subjectSelectLayout.setVisibility(View.GONE);
        activity.subjectSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.subjectCategoryId = "";
        activity.subjectDataText.setText("全部");
        activity.subjectDataText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
