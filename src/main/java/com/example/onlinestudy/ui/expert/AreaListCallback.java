/*
 * Handles the province list reply for a TypeFragment. On success it stores the returned list in
 * fragment.provinces and adds it to the province adapter, and on failure it logs and toasts. Both
 * paths close the shared loading dialog.
 */
package com.example.onlinestudy.ui.expert;

import android.util.Log;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class AreaListCallback extends OkHttpCallbacks.JsonCallback<JsonProvinceList> {
    final TypeFragment fragment;

    AreaListCallback(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        Log.e("TypeFragment", "onError" + e.getMessage() + request);
        ToastUtil.showToast("别慌，请稍后再试！");
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonProvinceList response) {
        // The list is assigned to provinces, replacing any earlier value, before it is handed to
        // the adapter.
        fragment.provinces = response.getData();
        fragment.provinceAdapter.addAll(fragment.provinces);
        Log.e("TypeFragment", fragment.provinces.toString());
        LoadingDialog.dismiss();
    }
}
