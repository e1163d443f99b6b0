/*
 * On click, hides the subject pop-up panel of MeetingOnOffLineActivity and plays a
 * drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class MeetingPanelCloseListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    MeetingPanelCloseListener(MeetingOnOffLineActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.subjectPopupLayout.setVisibility(View.GONE);
        activity.subjectPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
