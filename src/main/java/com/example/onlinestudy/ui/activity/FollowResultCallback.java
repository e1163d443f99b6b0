/*
 * Handles the result of a follow request on ExpertDetailActivity. The loading dialog closes first
 * on both paths, and then the server message is shown. On code 0 the follow state flips, the
 * follower count goes up by one and is shown again, and the static ExpertListActivity.needsRefresh
 * flag is raised.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class FollowResultCallback extends JsonCallback<BaseResult> {
    final ExpertDetailActivity activity;

    FollowResultCallback(ExpertDetailActivity expertDetailActivity) {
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
                // The flag is flipped rather than set. UnfollowResultCallback flips it in the same
                // way, and updateFollowButton then redraws the button from the new value.
                activity.following = !activity.following;
                activity.updateFollowButton(activity.following);
                // The count is changed locally, for example from 12 to 13, without reloading the
                // expert. The expert must be non-null, which means ExpertDetailCallback has
                // already stored it.
                this.activity.expert
                        .setFollowCount(this.activity.expert.getFollowCount() + 1);
                this.activity.followerCountView.setText(String
                        .valueOf(this.activity.expert.getFollowCount()));
                // This static flag is state shared with ExpertListActivity, and it is raised only
                // after a successful follow.
                ExpertListActivity.needsRefresh = true;
            }
        }
    }
}
