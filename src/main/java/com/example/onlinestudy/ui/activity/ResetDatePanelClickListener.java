/*
 * Clears the date-range filter. It closes the date panel with the drop-out animation, sets the
 * time label back to 全部 in the grey main font colour, and empties startTime and endTime. This
 * undoes what DateRangeConfirmClickListener stores.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetDatePanelClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;

    ResetDatePanelClickListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.datePopupLayout.setVisibility(8);
        this.activity.datePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
        this.activity.timeText.setText("全部");
        this.activity.timeText.setTextColor(ContextCompat.getColor(this.activity, R.color.font_main_gray));
        // Both fields go back to empty strings, not null.
        this.activity.startTime = "";
        this.activity.endTime = "";
    }
}
