/*
 * Handles a tap on an organization in the pop-up list of MeetingOnOffLineActivity. It records the
 * organization's ID, shows its name in the primary colour, and closes the pop-up with a
 * drop-out-to-right animation.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.AnimUtil;

class OrgItemClickListener implements AdapterView.OnItemClickListener {
    final MeetingOnOffLineActivity activity;

    OrgItemClickListener(MeetingOnOffLineActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from sortAdapter by position, so the list this listener is attached to
        // must be backed by that adapter.
        Orgnazition orgnazition = (Orgnazition) activity.sortAdapter.getItem(position);
        activity.organizationId = orgnazition.getID();
        activity.organizationText.setText(orgnazition.getOrgName());
        activity.organizationText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        activity.organizationPopupLayout.setVisibility(View.GONE);
        activity.organizationPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
    }
}
