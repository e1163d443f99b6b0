/*
 * Handles the result of an unfollow request on ExpertDetailActivity. The loading dialog closes
 * first, and then the server message is shown. On code 0 the follow state flips, the shown
 * follower count drops by one, and ExpertListActivity.needsRefresh is raised.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class UnfollowResultCallback extends JsonCallback<BaseResult> {
    final ExpertDetailActivity activity;

    UnfollowResultCallback(ExpertDetailActivity expertDetailActivity) {
        this.activity = expertDetailActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(BaseResult response) {
        LoadingDialog.dismiss();
        if (response != null) {
            ToastUtil.showToast(response.getMessage());
            if (response.getCode() == 0) {
                // The state is flipped, not set to false, which mirrors FollowResultCallback.
                // updateFollowButton redraws the button from the new value.
                activity.following = !activity.following;
                activity.updateFollowButton(activity.following);
                // The count is changed locally, for example from 13 to 12, without a reload.
                // activity.expert must already be set by ExpertDetailCallback.
                this.activity.expert
                        .setFollowCount(this.activity.expert.getFollowCount() - 1);
                this.activity.followerCountView.setText(String
                        .valueOf(this.activity.expert.getFollowCount()));
                // The shared static flag is raised only on a successful unfollow.
                ExpertListActivity.needsRefresh = true;
            }
        }
    }
}
