/*
 * Fills the organization data of ExpertCoursesActivity from the server. On code 0 it keeps the hot
 * list in orgnazitionCache, keeps the full list in orgnazitions and shows the hot list through
 * orgAdapter. Other codes show a toast. The loading dialog is dismissed on every path, including a
 * null response.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgNameIDList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class OrganizationListCallback extends JsonCallback<JsonOrgNameIDList> {
    final ExpertCoursesActivity activity;

    OrganizationListCallback(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        // On a transport error the toast is shown first, and then the dialog is dismissed.
        ToastUtil.showToast(activity.getString(R.string.register_error));
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(final JsonOrgNameIDList response) {
        if (response != null) {
            // Both checks are needed: code 0 alone is not enough when the data object is null, and
            // in that case nothing changes and no toast is shown.
            if (response.getCode() == 0 && response.getData() != null) {
                // State changes only when the organization list is non-null; orgnazitionCache is then
                // assigned even if null.
                if (response.getData().getOrganizationList() != null) {
                    activity.orgnazitionCache = response.getData().getHotList();
                    activity.orgnazitions = response.getData().getOrganizationList();
                    // Only the hot list goes to an adapter here; orgnazitions is just stored.
                    activity.orgAdapter.setData(activity.orgnazitionCache);

                }
            } else {
                // The toast falls back to code_fail when the server message is null or empty.
                ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage()) ? activity.getString(R.string.code_fail) : response.getMessage());
            }
        }
        // This sits outside every branch, so a null response and a failed code also close the
        // dialog.
        LoadingDialog.dismiss();
    }
}
