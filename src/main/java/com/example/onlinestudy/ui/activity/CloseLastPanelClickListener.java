package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

/**
 * Hides organizationPopupLayout with View.GONE (8) and the drop-out-to-right animation. Unlike
 * ResetLastPanelClickListener, it keeps organizationId and organizationText as they are.
 */
class CloseLastPanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    CloseLastPanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.organizationPopupLayout.setVisibility(8);
        this.activity.organizationPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
