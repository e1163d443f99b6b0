/*
 * Click handler that closes the expert list's province popup by setting it GONE and playing
 * AnimUtil's drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

 class ExpertListProvinceHideListener implements View.OnClickListener {
   private final ExpertListActivity activity;

   ExpertListProvinceHideListener(ExpertListActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.provincePopup.setVisibility(View.GONE);
      activity.provincePopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
