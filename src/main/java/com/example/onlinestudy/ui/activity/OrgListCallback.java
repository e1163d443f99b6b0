/*
 * Fills SelectOrgActivity's organization pickers from the server reply. A non-zero code or a
 * missing data block shows the server message, or a generic failure text when that message is
 * empty or null, and changes nothing. Otherwise the organization list is sorted in place with the
 * activity's comparator and shown in orgAdapter. A new OrgSearchAdapter on the search view is then
 * built from the same list.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgNameIDList;
import com.example.onlinestudy.ui.adapter.OrgSearchAdapter;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class OrgListCallback extends OkHttpCallbacks.JsonCallback<JsonOrgNameIDList> {
    final SelectOrgActivity activity;

    OrgListCallback(SelectOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(this.activity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(JsonOrgNameIDList jsonOrganizationList) {
        if (jsonOrganizationList.getCode() != 0 || jsonOrganizationList.getData() == null) {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(jsonOrganizationList.getMessage()) ? this.activity.getString(R.string.code_fail) : jsonOrganizationList.getMessage());
            return;
        }
        List organizationList;
        if (jsonOrganizationList.getData() != null) {
            organizationList = jsonOrganizationList.getData().getOrganizationList();
            if (organizationList != null) {
                // Sorting happens before either adapter gets the list, so the list view and the
                // search suggestions both receive it in comparator order.
                Collections.sort(organizationList, this.activity.orgComparator);
                this.activity.orgAdapter.updateListView(organizationList);
            } else {
                // A null list clears the list view and gives the search view an empty list rather
                // than null.
                this.activity.orgAdapter.clear();
                organizationList = new ArrayList();
            }
            this.activity.searchView.setAdapter(new OrgSearchAdapter(this.activity, organizationList));
        }
    }
}
