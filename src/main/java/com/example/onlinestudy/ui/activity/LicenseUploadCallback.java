/*
 * Handles the upload response for the ID picture of OrganizationCertificationActivity. On code 0
 * the returned data becomes idPicPath and Glide loads it into idPicView; otherwise a toast shows
 * the server message. A network error only toasts register_error.
 */
package com.example.onlinestudy.ui.activity;

import com.bumptech.glide.Glide;
import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class LicenseUploadCallback extends JsonCallback<JsonUpload>{
    final OrganizationCertificationActivity activity;
    LicenseUploadCallback(final OrganizationCertificationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(Request request,Exception e){
            ToastUtil.showToast(activity.getString(R.string.register_error));
        }

    @Override
    public void onResponse(JsonUpload response){
            // Any code other than 0 keeps the previous idPicPath and shows code_fail when the
            // server message is empty or null.
            if(response.getCode()==0){
                activity.idPicPath=response.getData();
                Glide.with(activity).load(activity.idPicPath).into(activity.idPicView);
            }
            else{
                ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage())?activity.getString(R.string.code_fail):response.getMessage());
            }
        }
}
