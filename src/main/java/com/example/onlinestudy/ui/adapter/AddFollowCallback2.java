/*
 * Handles the server reply to an add-follow request for one organization row. On failure it shows
 * a retry toast. On a zero result code it marks the organization as followed, switches the row's
 * follow button to the followed look, and raises both the stored and the shown follow count by
 * one. Any other code toasts the server's message.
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

class AddFollowCallback2 extends OkHttpCallbacks.JsonCallback<BaseResult> {
    /**
     * Supplies the context used to resolve the button text colour.
     */
    final OrganizationAdapter adapter;
    final Orgnazition org;
    final OrganizationAdapter.OrganizationViewHolder holder;

    AddFollowCallback2(OrganizationAdapter adapter, Orgnazition org, OrganizationAdapter.OrganizationViewHolder holder) {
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
        Log.e("AddFollow", "" + result.getCode());
        // Only code 0 counts as success. For example, a count of 4 becomes 5, and the label is
        // rebuilt from the updated model value rather than from the old text.
        if (result.getCode() == 0) {
            ToastUtil.showToast("关注成功");
            org.setIsFollow(true);
            holder.followButton.setText("已关注");
            // These are the same text, background and colour that OrganizationAdapter.bindHolder
            // uses for a followed organization, so a later rebind shows the same state.
            holder.followButton.setBackgroundResource(R.drawable.textview_bg_gray);
            holder.followButton.setTextColor(ContextCompat.getColor(adapter.context, R.color.font_main_gray_light));

            org.setFollowCount(org.getFollowCount() + 1);
            holder.followCount.setText("关注："+org.getFollowCount());
        } else {
            ToastUtil.showToast("" + result.getMessage());
        }
    }
}
