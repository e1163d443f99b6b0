/*
 * Click listener that hides cityPopup of OrganizationActivity and plays the drop-out-to-right
 * animation on it; no filter value is changed.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class OrgPanelCloseListener implements View.OnClickListener {
    final OrganizationActivity activity;
    OrgPanelCloseListener(final OrganizationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onClick(final View v){
            activity.cityPopup.setVisibility(View.GONE);
            activity.cityPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        }
}
