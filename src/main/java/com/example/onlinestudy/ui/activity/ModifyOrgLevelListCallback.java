/*
 * Handles the organization level list: on code 0 it maps each OrgLevel to its level text and opens
 * a single-choice dialog whose picks go to OrgLevelChoiceClickListener. A network failure or
 * another code shows a toast.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v7.app.AlertDialog;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgLevelList;
import com.example.onlinestudy.model.OrgLevel;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ModifyOrgLevelListCallback extends JsonCallback<JsonOrgLevelList> {
    final ModifyOrgInfoActivity activity;

    ModifyOrgLevelListCallback(ModifyOrgInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(JsonOrgLevelList json) {
        if (json.getCode() == 0) {
            // The array has one slot per level, so dialog index i maps back to
            // json.getData().get(i).
            final String[] names = new String[json.getData().size()];
            for (int i = 0; i < json.getData().size(); i++) {
                names[i] = ((OrgLevel) json.getData().get(i)).getLevel();
            }
            // -1 preselects nothing; the listener gets the whole response so it can read the
            // picked level's ID by the same index.
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.org_level))
                    .setSingleChoiceItems(names, -1, new OrgLevelChoiceClickListener(this, names, json))
                    .create()
                    .show();
        } else {
            // A null or empty message falls back to the code_fail text.
            ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                    activity.getString(R.string.code_fail) : json.getMessage());
        }
    }
}
