package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonDepartmentList;
import com.example.onlinestudy.util.LoadingDialog;
import com.squareup.okhttp.Request;

/**
 * Loads departments into the course screen's department adapter.
 */
class DepartmentsCallback extends JsonCallback<JsonDepartmentList> {
    final ExpertCoursesActivity activity;

    DepartmentsCallback(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        Log.e("ExpertCoursesActivity", "onError" + ex.getMessage() + request);
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonDepartmentList result) {
        // On a nonzero code nothing changes except that the loading dialog is dismissed. On code 0
        // it is dismissed after the adapter has the new data.
        if (result.getCode() == 0) {
            this.activity.departments = result.getData();
            this.activity.subjectAdapter.setData(this.activity.departments);
            Log.e("ExpertCoursesActivity", result + String.valueOf(this.activity.departments));
        }
        LoadingDialog.dismiss();
    }
}
