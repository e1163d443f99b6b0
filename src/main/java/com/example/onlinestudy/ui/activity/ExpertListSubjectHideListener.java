/*
 * Click handler that closes the expert list's subject popup, setting it GONE and starting
 * AnimUtil's drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

 class ExpertListSubjectHideListener implements View.OnClickListener {
   private final ExpertListActivity activity;

   ExpertListSubjectHideListener(ExpertListActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.subjectPopup.setVisibility(View.GONE);
      activity.subjectPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
