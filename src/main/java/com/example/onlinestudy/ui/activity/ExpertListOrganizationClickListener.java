/*
 * Applies an organization picked in ExpertListActivity. It stores the organization's ID in orgId,
 * shows its name in orgText in the primary color, and then hides orgPopup with the drop-out
 * animation.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.AnimUtil;

class ExpertListOrganizationClickListener implements AdapterView.OnItemClickListener {
    ExpertListOrganizationClickListener(ExpertListActivity expertListActivity) {
        this.activity = expertListActivity;
    }

    final ExpertListActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes sortAdapter, so that adapter must hold Orgnazition items or the
        // cast throws.
        Orgnazition item = (Orgnazition) this.activity.sortAdapter.getItem(position);
        this.activity.orgId = item.getID();
        this.activity.orgText.setText(item.getOrgName());
        // The primary color marks the filter as chosen. OrganizationItemClickListener does the
        // same for ExpertCoursesActivity.
        this.activity.orgText.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
        this.activity.orgPopup.setVisibility(View.GONE);
        this.activity.orgPopup.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
