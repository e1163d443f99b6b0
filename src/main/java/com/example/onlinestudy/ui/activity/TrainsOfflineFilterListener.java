/*
 * Selects the offline study method on click: styleId becomes "2", styleLayout closes with the
 * drop-out-to-right animation and "线下" appears in the primary color.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TrainsOfflineFilterListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsOfflineFilterListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The online listener sets "1" instead, and the type reset listener clears styleId to
        // empty.
        activity.styleId = "2";
        activity.styleLayout.setVisibility(View.GONE);
        activity.styleLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.studyMethodDataView.setText("线下");
        activity.studyMethodDataView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
