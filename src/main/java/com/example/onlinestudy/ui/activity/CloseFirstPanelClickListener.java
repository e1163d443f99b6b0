/*
 * Hides subjectPopupLayout with View.GONE (8) and starts the drop-out-to-right animation. Unlike
 * ResetFirstFilterClickListener, it leaves subjectCategoryId and the course-type label untouched.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class CloseFirstPanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    CloseFirstPanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.subjectPopupLayout.setVisibility(8);
        this.activity.subjectPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
