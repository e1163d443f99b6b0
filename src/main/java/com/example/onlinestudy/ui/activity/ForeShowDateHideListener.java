/*
 * Click handler that closes the fore-show date panel by setting dateLayout GONE and playing
 * AnimUtil's drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

 class ForeShowDateHideListener implements View.OnClickListener {
   private final ForeShowActivity activity;

   ForeShowDateHideListener(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.dateLayout.setVisibility(View.GONE);
      activity.dateLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
