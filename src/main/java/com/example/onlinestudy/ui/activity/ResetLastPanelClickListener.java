/*
 * Returns the organisation filter to its unset state. The activity provides
 * organizationPopupLayout, organizationId and organizationText, and is the context for the
 * animation and the colour. Unlike CloseLastPanelClickListener, which only hides the same panel,
 * this also discards the chosen organisation. No product reload is started here.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetLastPanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    ResetLastPanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 8 is View.GONE. The panel hides, then organizationId is reset to empty with a grey 全部
        // label.
        this.activity.organizationPopupLayout.setVisibility(8);
        this.activity.organizationPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
        this.activity.organizationId = "";
        this.activity.organizationText.setText("全部");
        this.activity.organizationText.setTextColor(ContextCompat.getColor(this.activity, R.color.font_main_gray));
    }
}
