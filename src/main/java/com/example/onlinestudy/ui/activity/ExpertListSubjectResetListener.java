/*
 * Clears the department filter on the expert list: it hides the subject popup with the drop-out
 * animation, empties departmentId and sets the department label back to "全部" in gray.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

 class ExpertListSubjectResetListener implements View.OnClickListener {
   private final ExpertListActivity activity;

   ExpertListSubjectResetListener(ExpertListActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(View v) {
      activity.subjectPopup.setVisibility(View.GONE);
      activity.subjectPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
      activity.departmentId = "";
      activity.departmentText.setText("全部");
      // font_main_gray is the label color this reset restores.
      activity.departmentText.setTextColor(ContextCompat.getColor(activity, R.color.font_main_gray));
   }
}
