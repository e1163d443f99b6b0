/*
 * Receives the list of followed experts and passes it, with the record count, to listHelper. A
 * non-zero code or a transport error goes to listHelper.onLoadError.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonExpertList;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class FollowExpertListCallback extends OkHttpCallbacks.JsonCallback<JsonExpertList> {
   private final FollowExpertActivity activity;

   FollowExpertListCallback(FollowExpertActivity activity) {
      this.activity = activity;
   }

   @Override public void onError(Request request, Exception e) {
      activity.listHelper.onLoadError(1);
   }

   @Override public void onResponse(JsonExpertList response) {
      // A null reply reaches neither onPageLoaded nor onLoadError.
      if (response != null) {
         if (response.getCode() == 0) {
            activity.expertList = response.getData();
            activity.listHelper.onPageLoaded(0, activity.expertList,response.getRecordCount());
         } else {
            // The error is reported before the toast, whose text is the server message or, if that
            // is empty, code_fail.
            activity.listHelper.onLoadError(1);
            ToastUtil.showToast(
                StringUtil.isEmptyOrNull(response.getMessage()) ? activity.getString(R.string.code_fail)
                    : response.getMessage());
         }
      }
   }
}
