/*
 * Passes the account-check response to NewAccountActivity.handleCheckResult tagged TYPE_SINGLE, so
 * that method handles every body, including a null one. A request error only shows the generic
 * error string.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgAccount;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class NewAccountOrgCallback extends OkHttpCallbacks.JsonCallback<JsonOrgAccount> {

        NewAccountOrgCallback(NewAccountActivity activity) {
            this.activity = activity;
        }

        final NewAccountActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            ToastUtil.showToast(R.string.error);
        }

        @Override
        public void onResponse(JsonOrgAccount jsonOrgAccount) {
            activity.handleCheckResult(jsonOrgAccount, NewAccountActivity.TYPE_SINGLE);
        }
    }
