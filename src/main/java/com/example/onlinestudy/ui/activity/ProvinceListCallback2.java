/*
 * Loads the province list for ForeShowActivity. The data is stored in provinces and pushed to
 * provinceAdapter, and the loading dialog is dismissed on both success and error.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ProvinceListCallback2 extends JsonCallback<JsonProvinceList> {
    final ForeShowActivity activity;

    ProvinceListCallback2(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("ForeShowActivity", "onError" + e.getMessage() + request);
        // On error, the provinces field and the adapter keep their previous data.
        ToastUtil.showToast("别慌，请稍后再试！");
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(JsonProvinceList jsonProvinceList) {
        // There is no code check here, so any body's data replaces provinces.
        activity.provinces = jsonProvinceList.getData();
        activity.provinceAdapter.setData(activity.provinces);
        Log.e("ForeShowActivity", activity.provinces.toString());
        LoadingDialog.dismiss();
    }
}
