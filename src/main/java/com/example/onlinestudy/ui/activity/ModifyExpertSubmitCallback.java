/*
 * Finishes submitting edited expert info. The loading dialog is dismissed first on every outcome,
 * then a toast reports the result, and the screen closes on success.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ModifyExpertSubmitCallback extends JsonCallback<BaseResult> {
    final ModifyExpertInfoActivity activity;

    ModifyExpertSubmitCallback(ModifyExpertInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // A network failure keeps the screen open so the user can submit again.
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(BaseResult json) {
        // Dismissing before the null check means a null body still clears the dialog, though it
        // shows no toast.
        LoadingDialog.dismiss();
        if (json != null) {
            // Only code 0 counts as success and closes the screen. Any other code is a failure.
            if (json.getCode() != 0) {
                ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                        activity.getString(R.string.code_fail) : json.getMessage());
            } else {
                // The success toast uses the server message, or code_success when that message is
                // null or empty.
                ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                        activity.getString(R.string.code_success) : json.getMessage());
                activity.finish();
            }
        }
    }
}
