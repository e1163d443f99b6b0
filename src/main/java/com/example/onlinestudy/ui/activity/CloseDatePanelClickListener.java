/*
 * Hides the date filter panel with visibility 8 (View.GONE) and plays the drop-out-to-right
 * animation. startTime, endTime and the time label are left as they were.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class CloseDatePanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    CloseDatePanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.datePopupLayout.setVisibility(8);
        this.activity.datePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
