/*
 * Applies the organization list response to MeetingOnOffLineActivity: on success it stores the hot
 * list and the full organization list in the activity and gives the hot list to the organization
 * adapter. Every path dismisses the loading dialog: request error, null body, failure code or
 * applied data.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgNameIDList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class MeetingOrgListCallback extends JsonCallback<JsonOrgNameIDList> {
    final MeetingOnOffLineActivity activity;

    MeetingOrgListCallback(MeetingOnOffLineActivity a) {
        activity = a;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(JsonOrgNameIDList json) {
        if (json == null) {
            LoadingDialog.dismiss();
            return;
        }
        // Code 0 with data counts as success, but a null hot list leaves both activity lists
        // untouched, so sortedOrganizationList is only replaced together with organizationList.
        if (json.getCode() == 0 && json.getData() != null) {
            if (json.getData().getHotList() != null) {
                activity.organizationList = json.getData().getHotList();
                activity.sortedOrganizationList = json.getData().getOrganizationList();
                activity.organizationAdapter.setData(activity.organizationList);
                Log.e("MeetOnOffLineActivity", "mHotOrgs>>>" + activity.organizationList.toString());
            }
        } else {
            // A null or empty server message falls back to the code_fail text.
            ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                    activity.getString(R.string.code_fail) : json.getMessage());
        }
        LoadingDialog.dismiss();
    }
}
