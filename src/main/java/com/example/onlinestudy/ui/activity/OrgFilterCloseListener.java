/*
 * Close button for the province filter panel in OrganizationActivity: it hides provincePopup and
 * plays the drop-out-to-right animation, leaving areaId and the city label untouched.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class OrgFilterCloseListener implements View.OnClickListener {
    final OrganizationActivity activity;
    OrgFilterCloseListener(final OrganizationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onClick(final View v){
            activity.provincePopup.setVisibility(View.GONE);
            activity.provincePopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        }
}
