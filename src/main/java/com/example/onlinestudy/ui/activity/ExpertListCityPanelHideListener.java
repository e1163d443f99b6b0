/*
 * Click handler for closing the expert list's city popup: it sets cityPopup to GONE and starts
 * AnimUtil's drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

 class ExpertListCityPanelHideListener implements View.OnClickListener {
   private final ExpertListActivity activity;

   ExpertListCityPanelHideListener(ExpertListActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.cityPopup.setVisibility(View.GONE);
      activity.cityPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
