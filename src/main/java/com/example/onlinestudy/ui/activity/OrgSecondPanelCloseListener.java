/*
 * Click listener that also closes cityPopup of OrganizationActivity: it sets the panel to GONE and
 * plays the drop-out-to-right animation, leaving filter values as they were.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class OrgSecondPanelCloseListener implements View.OnClickListener {
    final OrganizationActivity activity;
    OrgSecondPanelCloseListener(final OrganizationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onClick(final View v){
            activity.cityPopup.setVisibility(View.GONE);
            activity.cityPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        }
}
