/*
 * Selects the training mode filter. It stores typeId "2", hides typeSelectLayout with the drop-out
 * animation, and shows the "培训" label in the primary color. This listener only stores typeId and
 * starts no reload.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TrainingModeFilterClickListener implements View.OnClickListener {
    final ForeShowActivity activity;

    TrainingModeFilterClickListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.typeId = "2";
        activity.typeSelectLayout.setVisibility(View.GONE);
        activity.typeSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.typeDataText.setText("培训");
        activity.typeDataText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
