/*
 * Clears the organization filter on the fore-show screen: it hides the organization panel with the
 * drop-out animation, empties organizationId and shows "全部" in gray on the label.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

 class ForeShowOrgResetListener implements View.OnClickListener {
   private final ForeShowActivity activity;

   ForeShowOrgResetListener(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.orgLayout.setVisibility(View.GONE);
      activity.orgLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
      // This empties the id that ForeShowOrgItemClickListener sets when an organization is picked.
      activity.organizationId = "";
      activity.organizationDataText.setText("全部");
      activity.organizationDataText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
   }
}
