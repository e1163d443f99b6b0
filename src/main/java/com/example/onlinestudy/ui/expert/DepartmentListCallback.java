/*
 * Receives the department list for a TypeFragment. A reply with code 0 stores the list in
 * fragment.departments and adds it to the department adapter. Other codes and transport failures
 * are only logged and never reach the user, and the loading dialog closes on both callbacks.
 */
package com.example.onlinestudy.ui.expert;

import android.util.Log;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonDepartmentList;
import com.example.onlinestudy.util.LoadingDialog;
import com.squareup.okhttp.Request;

class DepartmentListCallback extends OkHttpCallbacks.JsonCallback<JsonDepartmentList> {
    final TypeFragment fragment;

    DepartmentListCallback(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Unlike the other list callbacks, no toast is shown, so the user only sees the dialog
        // close.
        Log.e("TypeFragment", "onError" + e.getMessage() + request);
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonDepartmentList response) {
        // Departments are applied only for code 0. The dialog is dismissed on every path.
        if (response.getCode() == 0) {
            fragment.departments = response.getData();
            fragment.departmentAdapter.addAll(fragment.departments);
            Log.e("TypeFragment", response + String.valueOf(fragment.departments));
            LoadingDialog.dismiss();
        } else {
            Log.e("TypeFragment", "onSuccess code " + response.getCode() + " " + response);
            LoadingDialog.dismiss();
        }
    }
}
