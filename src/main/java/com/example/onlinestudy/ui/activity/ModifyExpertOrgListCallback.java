/*
 * Turns the organization list response into a single-choice dialog for the expert screen. Names
 * are taken from each Orgnazition in list order, and OrgChoiceClickListener writes the picked name
 * and ID back to the activity. A null body or a null organization list does nothing, and a failure
 * code shows a toast.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v7.app.AlertDialog;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgNameIDList;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.List;

class ModifyExpertOrgListCallback extends JsonCallback<JsonOrgNameIDList> {
    final ModifyExpertInfoActivity activity;

    ModifyExpertOrgListCallback(ModifyExpertInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(JsonOrgNameIDList json) {
        // A null body returns quietly, with no toast and no dialog.
        if (json == null) {
            return;
        }
        if (json.getCode() == 0 && json.getData() != null) {
            if (json.getData().getOrganizationList() != null) {
                final List<Orgnazition> organizationList = json.getData().getOrganizationList();
                // The array is sized to the list, so dialog index i maps to
                // organizationList.get(i); three organizations fill names[0] to names[2].
                final String[] names = new String[organizationList.size()];
                for (int i = 0; i < organizationList.size(); i++) {
                    names[i] = organizationList.get(i).getOrgName();
                }
                // The listener receives the organization list itself rather than the whole
                // response, and reads IDs from it by the same index.
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.organization_name))
                        .setSingleChoiceItems(names, -1, new OrgChoiceClickListener(this, names, organizationList))
                        .create()
                        .show();
            }
        } else {
            // A null or empty message falls back to the code_fail text.
            ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                    activity.getString(R.string.code_fail) : json.getMessage());
        }
    }
}
