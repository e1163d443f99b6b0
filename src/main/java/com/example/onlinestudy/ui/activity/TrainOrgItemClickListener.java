/*
 * Applies an organization chosen from TrainsActivity's drop-down list. Its ID becomes the filter
 * value and its name is shown in the primary colour. The list panel is then hidden (8 is
 * View.GONE) with a drop-out-to-right animation.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.AnimUtil;

class TrainOrgItemClickListener implements AdapterView.OnItemClickListener {
    final TrainsActivity activity;

    TrainOrgItemClickListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes sortAdapter, not orgAdapter.
        Orgnazition item = (Orgnazition) this.activity.sortAdapter.getItem(i);
        this.activity.organizationId = item.getID();
        this.activity.organizationDataView.setText(item.getOrgName());
        this.activity.organizationDataView.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
        this.activity.orgLayout.setVisibility(8);
        this.activity.orgLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
    }
}
