/*
 * Click handler that hides cityPopupLayout and animates it out to the right. The activity serves
 * both as the owner of the panel and as the context used to load the animation.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class CloseFourthPanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    CloseFourthPanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 8 is View.GONE. cityPopupLayout hides with the drop-out animation and no value
        // changes.
        this.activity.cityPopupLayout.setVisibility(8);
        this.activity.cityPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
