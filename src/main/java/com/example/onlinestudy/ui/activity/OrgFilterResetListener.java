/*
 * Reset button for the province filter panel. It closes provincePopup with the same animation as
 * the close button and then clears the area filter.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class OrgFilterResetListener implements View.OnClickListener {
    final OrganizationActivity activity;
    OrgFilterResetListener(final OrganizationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onClick(final View v){
            activity.provincePopup.setVisibility(View.GONE);
            activity.provincePopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
            // areaId is emptied and the city label gets back its default text and font_main_gray
            // color, so the label matches the cleared id.
            activity.areaId="";
            activity.cityText.setText("全部");
            activity.cityText.setTextColor(ContextCompat.getColor(activity,R.color.font_main_gray));
        }
}
