/*
 * Click handler that closes the expert list's organization popup, setting it GONE and starting
 * AnimUtil's drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

 class ExpertListOrgHideListener implements View.OnClickListener {
   private final ExpertListActivity activity;

   ExpertListOrgHideListener(ExpertListActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.orgPopup.setVisibility(View.GONE);
      activity.orgPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
