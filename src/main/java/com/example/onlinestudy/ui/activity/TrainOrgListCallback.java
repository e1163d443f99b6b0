/*
 * Loads organizations for TrainsActivity's filter. On code 0 with data, the hot list goes into
 * orgList and is shown in orgAdapter, while the full organization list is kept in organizations.
 * Other codes or missing data show the server message or a generic failure text, and a network
 * failure shows a registration error text. The loading dialog is dismissed on every path,
 * including a null reply.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgNameIDList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class TrainOrgListCallback extends OkHttpCallbacks.JsonCallback<JsonOrgNameIDList> {
    final TrainsActivity activity;

    TrainOrgListCallback(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonOrgNameIDList jsonOrgNameIDList) {
        if (jsonOrgNameIDList != null) {
            if (jsonOrgNameIDList.getCode() != 0 || jsonOrgNameIDList.getData() == null) {
                ToastUtil.showToast(StringUtil.isEmptyOrNull(jsonOrgNameIDList.getMessage()) ? this.activity.getString(R.string.code_fail) : jsonOrgNameIDList.getMessage());
            } else if (jsonOrgNameIDList.getData().getOrganizationList() != null) {
                this.activity.orgList = jsonOrgNameIDList.getData().getHotList();
                this.activity.organizations = jsonOrgNameIDList.getData().getOrganizationList();
                this.activity.orgAdapter.setData(this.activity.orgList);
            }
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(this.activity.getString(R.string.register_error));
        LoadingDialog.dismiss();
    }
}
