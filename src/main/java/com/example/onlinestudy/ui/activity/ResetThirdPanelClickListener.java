/*
 * Clears the area filter held in areaId and shows 全部 again on cityText, the label tied to the
 * province panel. Unlike CloseThirdPanelClickListener, which only hides provincePopupLayout, it
 * also discards the chosen area. No product reload is started here.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetThirdPanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    ResetThirdPanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 8 is View.GONE. The panel hides, then areaId is reset to empty with a grey 全部
        // label.
        this.activity.provincePopupLayout.setVisibility(8);
        this.activity.provincePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
        this.activity.areaId = "";
        this.activity.cityText.setText("全部");
        this.activity.cityText.setTextColor(ContextCompat.getColor(this.activity, R.color.font_main_gray));
    }
}
