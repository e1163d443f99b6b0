/*
 * Loads the province list for ExpertCoursesActivity. It stores the list in provinces and hands it
 * to provinceAdapter, then closes the loading dialog. On a transport error it logs the error,
 * shows a fixed retry toast and closes the dialog.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ProvinceListCallback extends JsonCallback<JsonProvinceList> {
    final ExpertCoursesActivity activity;

    ProvinceListCallback(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        Log.e("ExpertCoursesActivity", "onError" + ex.getMessage() + request);
        ToastUtil.showToast("别慌，请稍后再试！");
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonProvinceList result) {
        // The adapter gets the same list object that the activity keeps in provinces, and no
        // result code is checked here.
        this.activity.provinces = result.getData();
        this.activity.provinceAdapter.setData(this.activity.provinces);
        Log.e("ExpertCoursesActivity", this.activity.provinces.toString());
        // The dialog closes only after the adapter has the new data.
        LoadingDialog.dismiss();
    }
}
