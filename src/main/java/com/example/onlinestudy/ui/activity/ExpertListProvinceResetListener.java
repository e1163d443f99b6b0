/*
 * Clears the area filter on the expert list: it hides the province popup with the drop-out
 * animation, empties areaId and sets the city label back to "全部" in gray.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

 class ExpertListProvinceResetListener implements View.OnClickListener {
   private final ExpertListActivity activity;

   ExpertListProvinceResetListener(ExpertListActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.provincePopup.setVisibility(View.GONE);
      activity.provincePopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
      activity.areaId = "";
      // The label reset here is cityText, alongside the emptied areaId.
      activity.cityText.setText("全部");
      activity.cityText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
   }
}
