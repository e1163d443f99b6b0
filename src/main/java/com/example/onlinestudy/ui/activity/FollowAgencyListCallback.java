/*
 * Receives the list of followed organizations and passes it to listHelper. A non-zero code or a
 * transport error is reported to listHelper.onLoadError, and a non-zero code also shows a toast.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgnazitionList;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class FollowAgencyListCallback extends OkHttpCallbacks.JsonCallback<JsonOrgnazitionList> {
   private final FollowAgencyActivity activity;

   FollowAgencyListCallback(FollowAgencyActivity activity) {
      this.activity = activity;
   }

   @Override public void onError(Request request, Exception e) {
      activity.listHelper.onLoadError(1);
   }

   @Override public void onResponse(JsonOrgnazitionList response) {
      // A null reply makes no listHelper call, unlike both error paths.
      if (response != null) {
         if (response.getCode() == 0) {
            activity.orgList = response.getData();
            activity.listHelper.onPageLoaded(0, activity.orgList,response.getRecordCount());
         } else {
            // The server message is shown when present; otherwise the code_fail string resource is
            // shown.
            ToastUtil.showToast(
                StringUtil.isEmptyOrNull(response.getMessage()) ? activity.getString(R.string.code_fail)
                    : response.getMessage());
            activity.listHelper.onLoadError(1);
         }
      }
   }
}
