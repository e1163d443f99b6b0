package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class CloseFifthPanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    CloseFifthPanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 8 is View.GONE. This hides cityPopupLayout with the drop-out animation and changes no
        // value.
        this.activity.cityPopupLayout.setVisibility(8);
        this.activity.cityPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
