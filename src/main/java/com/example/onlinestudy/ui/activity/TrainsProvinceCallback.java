/*
 * Handles the province list request: on success it stores the data in provinces and hands the same
 * list to provinceAdapter; on error it logs and shows a try-later toast. Either way the loading
 * dialog is dismissed.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

class TrainsProvinceCallback extends OkHttpCallbacks.JsonCallback<JsonProvinceList> {
    final TrainsActivity activity;

    TrainsProvinceCallback(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("TrainsActivity", "onError" + e.getMessage() + request);
        ToastUtil.showToast("别慌，请稍后再试！");
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonProvinceList response) {
        // Unlike the subject callback, no response code is checked; the data is used as returned.
        activity.provinces = response.getData();
        activity.provinceAdapter.setData(activity.provinces);
        Log.e("TrainsActivity", activity.provinces.toString());
        LoadingDialog.dismiss();
    }
}
