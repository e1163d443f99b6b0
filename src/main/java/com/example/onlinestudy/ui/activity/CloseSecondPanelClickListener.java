package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class CloseSecondPanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    CloseSecondPanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 8 is View.GONE. This hides secondSubjectPopupLayout with the drop-out animation and changes no
        // filter value.
        this.activity.secondSubjectPopupLayout.setVisibility(8);
        this.activity.secondSubjectPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
