/*
 * Clears the date filter on the fore-show screen: it hides the date panel with the drop-out
 * animation, puts "全部" in gray on the date label and empties startTime and endTime.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

 class ForeShowDateResetListener implements View.OnClickListener {
   private final ForeShowActivity activity;

   ForeShowDateResetListener(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.dateLayout.setVisibility(View.GONE);
      activity.dateLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
      activity.timeDataText.setText("全部");
      activity.timeDataText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
      // Empty strings replace the "YYYY-MM" values that DateRangePickClickListener sets.
      activity.startTime = "";
      activity.endTime  = "";
   }
}
