/*
 * Handles the server reply to signing one person in on the meeting name list. Code 0 raises the
 * activity's signed count, marks the Personnel signed and redraws the list through
 * namelistAdapter; any other code shows a toast. The loading dialog is dismissed first on every
 * path, including the error path with its fixed toast.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonBaseResult;
import com.example.onlinestudy.model.Personnel;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

class SignInCallback extends ResultCallback<JsonBaseResult> {
    final MeetingNamelistActivity activity;
    final Personnel personnel;

    SignInCallback(MeetingNamelistActivity activity, Personnel personnel) {
        this.activity = activity;
        this.personnel = personnel;
    }

    @Override
    public void onResponse(JsonBaseResult data) {
        LoadingDialog.dismiss();
        if(data != null) {
            if(data.getCode() == 0) {
                // For example, 11 signed becomes 12, shown through updateCounts against
                // totalQuantity. A null reply changes nothing besides dismissing the dialog.
                this.activity.signedQuantity++;
                this.activity.updateCounts(this.activity.totalQuantity, this.activity.signedQuantity);
                this.personnel.setSigned(true);
                this.activity.namelistAdapter.notifyDataSetChanged();
            } else {
                // A null server message falls back to the fixed sign-in-failed text.
                ToastUtil.showToast(data.getMessage() == null?"签到请求失败":data.getMessage());
            }
        }

    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast("签到请求失败");
    }
}
