/*
 * Receives the province list for the expert list's area filter, stores it on the activity and
 * passes it to provinceAdapter. The loading dialog is dismissed on both paths.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class ExpertProvinceCallback extends OkHttpCallbacks.JsonCallback<JsonProvinceList> {
   private final ExpertListActivity activity;

   ExpertProvinceCallback(ExpertListActivity activity) {
      this.activity = activity;
   }

   /**
    * A failure logs the message and the request, shows a try-again-later toast and leaves
    * provinces unchanged.
    */
   @Override public void onError(Request request, Exception e) {
      Log.e("ExpertListActivity", "onError" + e.getMessage() + request);
      ToastUtil.showToast("别慌，请稍后再试！");
      LoadingDialog.dismiss();
   }

   @Override public void onResponse(JsonProvinceList response) {
      // The reply code is not consulted, so any data returned replaces provinces.
      activity.provinces = response.getData();
      activity.provinceAdapter.setData(activity.provinces);
      Log.e("ExpertListActivity", "" + activity.provinces.toString());
      LoadingDialog.dismiss();
   }
}
