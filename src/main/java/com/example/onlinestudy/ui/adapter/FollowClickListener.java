/*
 * Attached to an organization row's follow button. A tap hands the bound organization and holder
 * to the adapter's toggleFollow, which picks the follow or cancel request from the organization's
 * current follow state.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Orgnazition;

class FollowClickListener implements View.OnClickListener {

    final OrganizationAdapter adapter;
    final Orgnazition org;
    final OrganizationAdapter.OrganizationViewHolder holder;

    FollowClickListener(OrganizationAdapter adapter, Orgnazition org, OrganizationAdapter.OrganizationViewHolder holder) {
        this.adapter = adapter;
        this.org = org;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleFollow(org,holder);
    }
}
