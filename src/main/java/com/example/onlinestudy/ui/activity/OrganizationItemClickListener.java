/*
 * Applies an organization picked in ExpertCoursesActivity. It stores the ID in organizationId,
 * shows the name in orgValueView in the primary color, and then closes orgPanel with the drop-out
 * animation.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.AnimUtil;

class OrganizationItemClickListener implements AdapterView.OnItemClickListener {
    final ExpertCoursesActivity activity;

    OrganizationItemClickListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes sortAdapter, whose items must be Orgnazition objects for the cast
        // to succeed.
        Orgnazition item = (Orgnazition) this.activity.sortAdapter.getItem(position);
        this.activity.organizationId = item.getID();
        this.activity.orgValueView.setText(item.getOrgName());
        // The primary color marks an active filter. ResetOrgFilterClickListener sets the label
        // back to gray with an empty ID.
        this.activity.orgValueView.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
        this.activity.orgPanel.setVisibility(View.GONE);
        this.activity.orgPanel.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
