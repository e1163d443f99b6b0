/*
 * Receives the organization filter data for the expert list and keeps two lists on the activity:
 * the hot list in orgs2, which orgAdapter shows, and the full organization list in orgs.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgNameIDList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 /**
  * Loads the organization filter lists. The loading dialog is closed on error and on any
  * reply, whatever its code.
  */
 class ExpertListOrgCallback extends OkHttpCallbacks.JsonCallback<JsonOrgNameIDList> {
   private final ExpertListActivity activity;

   ExpertListOrgCallback(ExpertListActivity activity) {
      this.activity = activity;
   }

   @Override public void onError(Request request, Exception e) {
      ToastUtil.showToast(activity.getString(R.string.register_error));
      LoadingDialog.dismiss();
   }

   @Override public void onResponse(JsonOrgNameIDList response) {
      if (response != null) {
         // A code-0 reply with null data takes the else branch and shows the server message, or
         // the code_fail string when that message is empty.
         if (response.getCode() == 0 && response.getData()!=null) {
            // The hot list is stored only when the full list is present, so a code-0 reply with a
            // null organization list changes neither field.
            if (response.getData().getOrganizationList() != null) {
               activity.orgs2 = response.getData().getHotList();
               activity.orgs = response.getData().getOrganizationList();
               activity.orgAdapter.setData(activity.orgs2);
            }
         } else {
            ToastUtil.showToast(
                StringUtil.isEmptyOrNull(response.getMessage()) ? activity.getString(R.string.code_fail)
                    : response.getMessage());
         }
      }
      LoadingDialog.dismiss();
   }
}
