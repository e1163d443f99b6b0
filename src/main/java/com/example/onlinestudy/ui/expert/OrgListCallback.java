/*
 * Handles the organisation list reply for a TypeFragment. A null reply is ignored. Code 0 with
 * data fills the fragment's lists, and any other outcome shows the server message or a fallback
 * string. A transport failure shows the register_error string, and the loading dialog is dismissed
 * on every path.
 */
package com.example.onlinestudy.ui.expert;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgNameIDList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class OrgListCallback extends OkHttpCallbacks.JsonCallback<JsonOrgNameIDList> {
    final TypeFragment fragment;

    OrgListCallback(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(fragment.getString(R.string.register_error));
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonOrgNameIDList response) {
        if (response != null) {
            if (response.getCode() == 0 && response.getData() != null) {
                // Data is stored only when the organisation list is present. The hot list goes to
                // organizations and fills orgAdapter, while the full list is kept in orgNameList.
                if (response.getData().getOrganizationList() != null) {
                    fragment.organizations = response.getData().getHotList();
                    fragment.orgNameList = response.getData().getOrganizationList();
                    fragment.orgAdapter.addAll(fragment.organizations);
                }
            } else {
                // Reached for any non-zero code and also for code 0 with null data. An empty or
                // null message falls back to the code_fail resource.
                ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage()) ? fragment.getString(R.string.code_fail) : response.getMessage());
            }
        }
        LoadingDialog.dismiss();
    }
}
