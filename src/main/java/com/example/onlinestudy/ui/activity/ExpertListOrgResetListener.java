/*
 * Clears the organization filter on the expert list: it hides the organization popup with the
 * drop-out animation, empties orgId and shows "全部" (all) in gray on the organization label.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

 class ExpertListOrgResetListener implements View.OnClickListener {
   private final ExpertListActivity activity;

   ExpertListOrgResetListener(ExpertListActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.orgPopup.setVisibility(View.GONE);
      activity.orgPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
      // The cleared id is an empty string, not null.
      activity.orgId = "";
      activity.orgText.setText("全部");
      activity.orgText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
   }
}
