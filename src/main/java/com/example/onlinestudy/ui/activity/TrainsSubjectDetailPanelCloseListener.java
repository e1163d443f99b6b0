/*
 * Closes secondSubjectLayout on click: it is set to GONE and then given the drop-out-to-right
 * animation; subjectCategoryId and the course type label are left unchanged.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class TrainsSubjectDetailPanelCloseListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsSubjectDetailPanelCloseListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondSubjectLayout.setVisibility(View.GONE);
        activity.secondSubjectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
