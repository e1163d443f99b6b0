/*
 * Turns the server's department list for ExpertCertificationActivity into a single-choice dialog.
 * The dialog's DepartmentChoiceListener writes the pick back into the activity, and failures show
 * a toast instead.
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

class DepartmentListCallback extends JsonCallback<JsonDepartmentList> {
    final ExpertCertificationActivity activity;

    DepartmentListCallback(ExpertCertificationActivity expertCertificationActivity) {
        this.activity = expertCertificationActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        // A transport failure shows the generic register_error text. The request and the exception
        // are not used.
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(JsonDepartmentList result) {
        // Success needs code 0 and non-null data. An empty list still opens a dialog, but it has
        // no rows.
        if (result.getCode() == 0 && result.getData() != null) {
            String[] items = new String[result.getData().size()];
            for (int i = 0; i < result.getData().size(); i++) {
                // The name array is built in list order, so position i in the dialog stands for
                // element i of result.getData().
                items[i] = ((Department) result.getData().get(i)).getDepartName();
            }
            // A value of -1 opens the dialog with no row checked.
            int checkedItem = -1;
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.company_department_list))
                    .setSingleChoiceItems(items, checkedItem, new DepartmentChoiceListener(this, items, result)).create();
            dialog.show();
        } else {
            // The toast falls back to code_fail when the server message is null or empty.
            ToastUtil.showToast(StringUtil.isEmptyOrNull(result.getMessage()) ? activity.getString(R.string.code_fail) : result.getMessage());
        }
    }
}
