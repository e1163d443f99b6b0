/*
 * Handles the department list response for the expert screen: on success it maps each Department
 * to its name and opens a single-choice dialog whose picks go to DepartChoiceClickListener. A
 * network failure or a failure code only shows a toast.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v7.app.AlertDialog;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Department;
import com.example.onlinestudy.model.JsonDepartmentList;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ModifyExpertDepartListCallback extends JsonCallback<JsonDepartmentList> {
    final ModifyExpertInfoActivity activity;

    ModifyExpertDepartListCallback(ModifyExpertInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(JsonDepartmentList json) {
        if (json.getCode() == 0 && json.getData() != null) {
            // The array has one slot per department, so dialog index i maps back to
            // json.getData().get(i); picking item 2 selects the third department.
            final String[] names = new String[json.getData().size()];
            for (int i = 0; i < json.getData().size(); i++) {
                names[i] = ((Department) json.getData().get(i)).getDepartName();
            }
            // -1 preselects no item; the listener gets this callback, to reach the activity, plus
            // the whole response, to look up IDs.
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.company_department_list))
                    .setSingleChoiceItems(names, -1, new DepartChoiceClickListener(this, names, json))
                    .create()
                    .show();
        } else {
            // A null or empty message falls back to the code_fail text.
            ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                    activity.getString(R.string.code_fail) : json.getMessage());
        }
    }
}
