/*
 * Clears the study-method filter on click: styleId becomes empty, styleLayout closes with the
 * drop-out-to-right animation and studyMethodDataView shows "全部" in gray.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TrainsTypeFilterResetListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsTypeFilterResetListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Empty is the third styleId value, besides the online "1" and the offline "2" set by the
        // sibling listeners.
        activity.styleId = "";
        activity.styleLayout.setVisibility(View.GONE);
        activity.styleLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        activity.studyMethodDataView.setText("全部");
        activity.studyMethodDataView.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
    }
}
