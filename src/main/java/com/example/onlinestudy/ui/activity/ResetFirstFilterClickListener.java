/*
 * Resets the subject filter. It hides subjectPopupLayout with the drop-out animation, sets
 * subjectCategoryId to an empty string and shows 全部 on courseTypeText in the grey main font
 * colour. No product reload is started here.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetFirstFilterClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    ResetFirstFilterClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.subjectPopupLayout.setVisibility(8);
        this.activity.subjectPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
        this.activity.subjectCategoryId = "";
        this.activity.courseTypeText.setText("全部");
        this.activity.courseTypeText.setTextColor(ContextCompat.getColor(this.activity, R.color.font_main_gray));
    }
}
