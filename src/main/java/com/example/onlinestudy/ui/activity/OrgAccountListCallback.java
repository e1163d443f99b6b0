/*
 * Ends the pull-to-refresh spinner on the account list whichever way the account request finishes.
 * A reply is passed to showAccounts; an error shows the generic error string.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgAccountList;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

class OrgAccountListCallback extends ResultCallback<JsonOrgAccountList> {
    final AccountListActivity activity;

    OrgAccountListCallback(AccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonOrgAccountList data) {
        // Refreshing is cleared on both the reply and the error path, so the swipe layout does not
        // stay spinning.
        this.activity.refreshLayout.setRefreshing(false);
        this.activity.showAccounts(data);
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.showToast(R.string.error);
        this.activity.refreshLayout.setRefreshing(false);
    }
}
