/*
 * Click handler that closes the fore-show style selection panel, setting styleSelectLayout GONE
 * and starting AnimUtil's drop-out-to-right animation on it.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

 class ForeShowStyleHideListener implements View.OnClickListener {
   private final ForeShowActivity activity;

   ForeShowStyleHideListener(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.styleSelectLayout.setVisibility(View.GONE);
      activity.styleSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
