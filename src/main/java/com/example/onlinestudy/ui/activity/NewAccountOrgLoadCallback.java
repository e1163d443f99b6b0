/*
 * Passes the account-check response to handleCheckResult tagged TYPE_BATCH. It dismisses the
 * loading dialog first on both error and response, so either outcome closes the dialog.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgAccount;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class NewAccountOrgLoadCallback extends OkHttpCallbacks.JsonCallback<JsonOrgAccount> {

        NewAccountOrgLoadCallback(NewAccountActivity activity) {
            this.activity = activity;
        }

        final NewAccountActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            LoadingDialog.dismiss();
            ToastUtil.showToast(R.string.error);
        }

        @Override
        public void onResponse(JsonOrgAccount jsonOrgAccount) {
            LoadingDialog.dismiss();
            // handleCheckResult receives the body even when it is null.
            activity.handleCheckResult(jsonOrgAccount, NewAccountActivity.TYPE_BATCH);
        }
    }
