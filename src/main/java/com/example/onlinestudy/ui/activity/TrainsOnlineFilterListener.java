/*
 * Selects the online study method on click: styleId becomes "1", styleLayout closes with the
 * drop-out-to-right animation and "线上" appears in the primary color.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TrainsOnlineFilterListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsOnlineFilterListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The offline listener sets "2" instead, and the type reset listener clears styleId to
        // empty.
        activity.styleId = "1";
        activity.styleLayout.setVisibility(View.GONE);
        activity.styleLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.studyMethodDataView.setText("线上");
        activity.studyMethodDataView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
