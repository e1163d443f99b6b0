/*
 * Handles the server reply to a follow request for one expert row. On result code 0 it marks the
 * expert as followed, gives the row's button the gray followed look and raises the shown follower
 * count by one. Any other code shows the server's message. A network failure shows a generic retry
 * toast. The adapter is used only for its context when resolving the text color.
 */
package com.example.onlinestudy.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class AddFollowCallback extends JsonCallback<BaseResult> {
    final ExpertAdapter2 adapter;
    final Expert expert;
    final ExpertAdapter2.ExpertHolder holder;

    AddFollowCallback(ExpertAdapter2 expertAdapter, Expert expert2, ExpertAdapter2.ExpertHolder holder2) {
        this.adapter = expertAdapter;
        this.expert = expert2;
        this.holder = holder2;
    }

    @Override
    public void onFailure(Request request, Exception exception) {
        ToastUtil.showToast("别慌，请稍后再试！");
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        Log.e("AddFollow", "" + baseResult.getCode());
        // Only code 0 counts as success; every other code falls through to the message toast
        // below.
        if (baseResult.getCode() == 0) {
            ToastUtil.showToast("关注成功");
            this.expert.setFollow(true);
            this.holder.followButton.setText("已关注");
            this.holder.followButton.setBackgroundResource(R.drawable.textview_bg_gray);
            this.holder.followButton.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.font_main_gray_light));
            // The count is raised locally rather than reloaded, so a stored count of 5 becomes 6
            // and the label is rebuilt from that new value.
            this.expert.setFollowCount(this.expert.getFollowCount() + 1);
            this.holder.attentionView.setText("关注：" + this.expert.getFollowCount());
            return;
        }
        ToastUtil.showToast("" + baseResult.getMessage());
    }
}
