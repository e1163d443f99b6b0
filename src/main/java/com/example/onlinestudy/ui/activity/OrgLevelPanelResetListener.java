/*
 * Reset button for the level filter panel. It closes levelPopup with the same animation as the
 * close button and then clears the level filter.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class OrgLevelPanelResetListener implements View.OnClickListener {
    final OrganizationActivity activity;
    OrgLevelPanelResetListener(final OrganizationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onClick(final View v){
            activity.levelPopup.setVisibility(View.GONE);
            activity.levelPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
            // levelId is emptied and the level label gets back its default text and font_main_gray
            // color, so what is shown matches the cleared id.
            activity.levelId="";
            activity.levelText.setText("全部");
            activity.levelText.setTextColor(ContextCompat.getColor(activity,R.color.font_main_gray));
        }
}
