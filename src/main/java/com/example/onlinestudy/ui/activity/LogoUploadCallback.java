/*
 * Handles the upload response for the organization logo of OrganizationCertificationActivity. On
 * code 0 the returned data becomes iconPath and is loaded into iconView through a
 * CircleTransformation, so the logo is drawn round. Otherwise a toast shows the server message,
 * and a network error toasts register_error.
 */
package com.example.onlinestudy.ui.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.CircleTransformation;
import com.squareup.okhttp.Request;

class LogoUploadCallback extends JsonCallback<JsonUpload>{
    final OrganizationCertificationActivity activity;
    LogoUploadCallback(final OrganizationCertificationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(Request request,Exception e){
            ToastUtil.showToast(activity.getString(R.string.register_error));
        }

    @Override
    public void onResponse(JsonUpload response){
            // Only code 0 changes iconPath. Other codes keep the old path and toast code_fail when
            // the server message is empty or null.
            if(response.getCode()==0){
                activity.iconPath=response.getData();
                Glide.with(activity).load(activity.iconPath).transform(new BitmapTransformation[]{new CircleTransformation(activity)}).into(activity.iconView);
            }
            else{
                ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage())?activity.getString(R.string.code_fail):response.getMessage());
            }
        }
}
