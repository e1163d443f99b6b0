/*
 * Handles the reply that looks up the phone number for an account. A 0 code with a non-empty
 * number opens FindPasswordActivity with activity.account and that number, then closes this
 * screen.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonGetMobile;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class MobileCodeCallback extends JsonCallback<JsonGetMobile> {
    final GetPhoneActivity activity;

    MobileCodeCallback(GetPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.showToast("失败，请重试...");
        activity.nextButton.setProgress(-1);
    }

    @Override
    public void onResponse(JsonGetMobile data) {
        // Every failure path shows a toast and sets nextButton progress to -1: a network error, a
        // null body, a nonzero code or an empty number.
        if (data == null) {
            ToastUtil.showToast(activity.getString(R.string.error));
            activity.nextButton.setProgress(-1);
        } else if (data.getCode() != 0) {
            ToastUtil.showToast(data.getMessage());
            activity.nextButton.setProgress(-1);
        } else {
            // phoneValue is stored before the emptiness check, so an empty lookup result still
            // overwrites it.
            activity.phoneValue = data.getData();
            if (!StringUtil.isEmptyOrNull(activity.phoneValue)) {
                activity.nextButton.setProgress(100);
                FindPasswordActivity.launch(activity, activity.account, activity.phoneValue);
                activity.finish();
            } else {
                ToastUtil.showToast(activity.getString(R.string.error));
                activity.nextButton.setProgress(-1);
            }
        }
    }
}
