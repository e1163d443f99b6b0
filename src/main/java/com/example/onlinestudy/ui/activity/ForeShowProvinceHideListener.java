/*
 * Click handler that closes the fore-show province panel by setting provinceLayout GONE and
 * playing AnimUtil's drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

 class ForeShowProvinceHideListener implements View.OnClickListener {
   private final ForeShowActivity activity;

   ForeShowProvinceHideListener(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.provinceLayout.setVisibility(View.GONE);
      activity.provinceLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
