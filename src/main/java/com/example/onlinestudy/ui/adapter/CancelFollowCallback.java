/*
 * Handles the server reply to an unfollow request, mirroring the follow callback. On result code 0
 * it clears the expert's follow flag and restores the primary-colored follow button. It also
 * lowers the shown count by one and, when the adapter's viewType is 0, drops the expert from the
 * list. Other codes show the server message, and network failures show a generic retry toast.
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

class CancelFollowCallback extends JsonCallback<BaseResult> {
    final ExpertAdapter2 adapter;
    final Expert expert;
    final ExpertAdapter2.ExpertHolder holder;

    CancelFollowCallback(ExpertAdapter2 expertAdapter, Expert expert2, ExpertAdapter2.ExpertHolder holder2) {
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
        Log.e("CancelFollow", "" + baseResult.getCode());
        if (baseResult.getCode() == 0) {
            ToastUtil.showToast("取消关注成功");
            this.expert.setFollow(false);
            this.holder.followButton.setText("+关注");
            this.holder.followButton.setBackgroundResource(R.drawable.textview_bg_colorprimary);
            this.holder.followButton.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.colorPrimary));
            // Lowered locally, so a stored count of 6 becomes 5 and the label below shows that
            // value.
            this.expert.setFollowCount(this.expert.getFollowCount() - 1);
            this.holder.attentionView.setText("关注：" + this.expert.getFollowCount());
            // With viewType 0 the row holding this expert is removed from the list, and the
            // whole list is redrawn.
            if (this.adapter.viewType == 0) {
                // List.remove matches by equals against the Expert captured at bind time; the
                // holder was already restyled above, but the full refresh redraws the remaining
                // rows anyway.
                this.adapter.getItems().remove(this.expert);
                this.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        ToastUtil.showToast("" + baseResult.getMessage());
    }
}
