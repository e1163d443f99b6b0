/*
 * Close button for the level filter panel of OrganizationActivity: it hides levelPopup and plays
 * the drop-out-to-right animation, leaving levelId and the level label unchanged.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class OrgLevelPanelCloseListener implements View.OnClickListener {
    final OrganizationActivity activity;
    OrgLevelPanelCloseListener(final OrganizationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onClick(final View v){
            activity.levelPopup.setVisibility(View.GONE);
            activity.levelPopup.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
        }
}
