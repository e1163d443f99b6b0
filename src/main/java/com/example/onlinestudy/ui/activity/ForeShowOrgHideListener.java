/*
 * Click handler that closes the fore-show organization panel, setting orgLayout GONE and starting
 * AnimUtil's drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

 class ForeShowOrgHideListener implements View.OnClickListener {
   private final ForeShowActivity activity;

   ForeShowOrgHideListener(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.orgLayout.setVisibility(View.GONE);
      activity.orgLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
