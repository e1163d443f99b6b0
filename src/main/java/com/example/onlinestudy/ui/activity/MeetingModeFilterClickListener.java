/*
 * Selects the meeting mode filter. It stores typeId "1", hides typeSelectLayout with the drop-out
 * animation, and shows the "会议" label in the primary color. This listener only stores typeId and
 * starts no reload.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class MeetingModeFilterClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    MeetingModeFilterClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.typeId = "1";
        activity.typeSelectLayout.setVisibility(View.GONE);
        activity.typeSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.typeDataText.setText("会议");
        activity.typeDataText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
