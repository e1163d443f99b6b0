/*
 * Closes subjectLayout on click, hiding it and playing the drop-out-to-right animation, while
 * subjectCategoryId and courseTypeDataView keep their values, unlike the subject reset listener.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class TrainsSubjectPanelCloseListener implements View.OnClickListener {
    final TrainsActivity activity;

    TrainsSubjectPanelCloseListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.subjectLayout.setVisibility(View.GONE);
        activity.subjectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
