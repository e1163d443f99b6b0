/*
 * Receives the organization filter data for the fore-show screen and keeps two lists: the hot list
 * as organizations, which orgAdapter shows, and the full list as sortedOrganizations.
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
  * Loads the organization lists for the filter. The loading dialog is closed on error and on every
  * reply.
  */
 class ForeShowOrgNameCallback extends OkHttpCallbacks.JsonCallback<JsonOrgNameIDList> {
   private final ForeShowActivity activity;

   ForeShowOrgNameCallback(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onError(Request request, Exception e) {
      ToastUtil.showToast(activity.getString(R.string.register_error));
      LoadingDialog.dismiss();
   }

   @Override public void onResponse(JsonOrgNameIDList response) {
      if (response != null) {
         // A code-0 reply with null data takes the else branch and shows the server message, or
         // code_fail when that message is empty.
         if (response.getCode() == 0 && response.getData()!=null) {
            // Nothing is stored when the full list is null, even if a hot list is present, so both
            // fields change together or not at all.
            if (response.getData().getOrganizationList() != null) {
               activity.organizations = response.getData().getHotList();
               activity.sortedOrganizations = response.getData().getOrganizationList();
               activity.orgAdapter.setData(activity.organizations);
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
