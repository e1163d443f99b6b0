/*
 * Finishes submitting edited organization info. The loading dialog is dismissed on every outcome,
 * code 0 shows the server message and closes the screen, and other codes show a toast.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ModifyOrgSubmitCallback extends JsonCallback<BaseResult> {
    final ModifyOrgInfoActivity activity;

    ModifyOrgSubmitCallback(ModifyOrgInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(BaseResult json) {
        LoadingDialog.dismiss();
        if (json != null) {
            if (json.getCode() == 0) {
                // The success toast shows the server message as it is, with no fallback.
                ToastUtil.showToast(json.getMessage());
                activity.finish();
            } else {
                // Only a null message falls back to code_fail; an empty message is shown
                // unchanged.
                ToastUtil.showToast(json.getMessage() == null ?
                        activity.getString(R.string.code_fail) : json.getMessage());
            }
        }
    }
}
