/*
 * Click handler that hides the expert list's city popup by setting it GONE and playing AnimUtil's
 * drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

 class ExpertListCityHideListener implements View.OnClickListener {
   private final ExpertListActivity activity;

   ExpertListCityHideListener(ExpertListActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.cityPopup.setVisibility(View.GONE);
      activity.cityPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
