/*
 * Hides provincePopupLayout with View.GONE (8) and the drop-out-to-right animation. Unlike
 * ResetThirdPanelClickListener, it keeps areaId and cityText as they are.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class CloseThirdPanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    CloseThirdPanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.provincePopupLayout.setVisibility(8);
        this.activity.provincePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
