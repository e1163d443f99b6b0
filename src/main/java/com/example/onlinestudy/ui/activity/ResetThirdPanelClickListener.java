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
        // 8 is View.GONE. The panel hides, then thirdPanelValue is reset to empty with a grey 全部
        // label.
        this.activity.thirdPanelLayout.setVisibility(8);
        this.activity.thirdPanelLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
        this.activity.thirdPanelValue = "";
        this.activity.thirdPanelText.setText("全部");
        this.activity.thirdPanelText.setTextColor(ContextCompat.getColor(this.activity, R.color.font_main_gray));
    }
}
