/*
 * Handles the server reply to a cancel-follow request for one organization row, mirroring the
 * add-follow callback. On failure it shows a retry toast. On a zero code it marks the organization
 * as unfollowed, restores the unfollowed button style and lowers the follow count by one. Any
 * other code toasts the server message.
 */
package com.example.onlinestudy.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

class CancelFollowCallback2 extends OkHttpCallbacks.JsonCallback<BaseResult> {
    final OrganizationAdapter adapter;
    final Orgnazition org;
    final OrganizationAdapter.OrganizationViewHolder holder;

    CancelFollowCallback2(OrganizationAdapter adapter, Orgnazition org, OrganizationAdapter.OrganizationViewHolder holder) {
        this.adapter = adapter;
        this.org = org;
        this.holder = holder;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast("别慌，请稍后再试！");
    }

    @Override
    public void onSuccess(BaseResult result) {
        Log.e("CancelFollow", "" + result.getCode());
        // Only code 0 counts as success. For example, a count of 5 drops to 4, and the label is
        // rewritten from the updated model value.
        if (result.getCode() == 0) {
            ToastUtil.showToast("取消关注成功");
            org.setIsFollow(false);
            holder.followButton.setText("+关注");
            // This styling matches the unfollowed branch of OrganizationAdapter.bindHolder, so the
            // holder looks the same whether it is restyled here or rebound.
            holder.followButton.setBackgroundResource(R.drawable.textview_bg_colorprimary);
            holder.followButton.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorPrimary));

            org.setFollowCount(org.getFollowCount() - 1);
            holder.followCount.setText("关注："+org.getFollowCount());

            // In removable mode the row's organization is removed from the items, and then the
            // whole list is redrawn.
            if (adapter.mode == OrganizationAdapter.MODE_REMOVABLE) {
                // Removal is by the organization object, not by the position it had when bound.
                adapter.getItems().remove(org);
                // A full refresh is needed because the list was changed directly. Without it the
                // RecyclerView would keep showing the removed row and the old positions.
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast("" + result.getMessage());
        }
    }
}
