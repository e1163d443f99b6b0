/*
 * Receives the department list for the expert list's subject filter and passes it to
 * subjectAdapter. The loading dialog is dismissed on both error and reply.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonDepartmentList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class ExpertListDepartmentCallback extends OkHttpCallbacks.JsonCallback<JsonDepartmentList> {
   private final ExpertListActivity activity;

   ExpertListDepartmentCallback(ExpertListActivity activity) {
      this.activity = activity;
   }

   /**
    * A failure is only logged, so departments and the adapter keep their previous contents.
    */
   @Override public void onError(Request request, Exception e) {
      Log.e("ExpertListActivity", "onError" + e.getMessage() + request);
      LoadingDialog.dismiss();
   }

   @Override public void onResponse(JsonDepartmentList response) {
      LoadingDialog.dismiss();
      // Only a code-0 reply replaces departments.
      if (response != null && response.getCode() == 0) {
         // The activity field and the adapter get the same list, so later reads of departments
         // match what the adapter shows.
         activity.departments = response.getData();
         activity.subjectAdapter.setData(activity.departments);
         Log.e("ExpertListActivity", response + String.valueOf(activity.departments));
      }
   }
}
