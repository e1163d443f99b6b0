package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

/**
 * Loads the province list into the activity and its adapter; the loading dialog is dismissed on
 * both success and error.
 */
class TrainsProvinceCallback extends OkHttpCallbacks.JsonCallback<JsonProvinceList> {
    final TrainsActivity activity;

    TrainsProvinceCallback(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request paramRequest, Exception paramException) {
        Log.e("TrainsActivity", "onError" + paramException.getMessage() + paramRequest);
        ToastUtil.showToast("别慌，请稍后再试！");
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonProvinceList paramUser) {
        activity.provinces = paramUser.getData();
        activity.provinceAdapter.setData(activity.provinces);
        Log.e("TrainsActivity", activity.provinces.toString());
        LoadingDialog.dismiss();
    }
}
