/*
 * Handles the result of submitting the edited user info. The loading dialog is dismissed first on
 * every path. Code 0 toasts the server message, or code_success if it is empty or null, and
 * finishes the activity; another code toasts the message or code_fail and stays open; an error
 * toasts register_error.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

class UserInfoSubmitCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {
    final UserInfoActivity activity;

    UserInfoSubmitCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        Log.e("userinfo", request.toString());
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(BaseResult result) {
        LoadingDialog.dismiss();
        // A null result returns with no toast and leaves the screen open.
        if (result == null) {
            return;
        }
        if (result.getCode() == 0) {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(result.getMessage()) ? activity.getString(R.string.code_success) : result.getMessage());
            activity.finish();
        } else {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(result.getMessage()) ? activity.getString(R.string.code_fail) : result.getMessage());
        }
    }
}
