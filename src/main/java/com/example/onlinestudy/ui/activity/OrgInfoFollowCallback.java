package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

/**
 * Result of following or unfollowing the organization. A success reloads the organization, so the
 * button and the follower count show the new state, and marks the organization list for a reload.
 */
class OrgInfoFollowCallback extends JsonCallback<BaseResult> {
    final OrgInfoActivity activity;

    OrgInfoFollowCallback(OrgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(BaseResult response) {
        LoadingDialog.dismiss();
        if (response != null) {
            ToastUtil.showToast(response.getMessage());
            if (response.getCode() == 0) {
                OrganizationActivity.needRefresh = true;
                activity.loadOrganization();
            }
        }
    }
}
