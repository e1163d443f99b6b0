/*
 * Handles the submit result of the certification form. Code 0 toasts the server message, or
 * code_success when that is empty, and finishes the activity. Other codes toast the message or
 * code_fail and keep the form open for another try; a network error toasts register_error.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class OrgCertSubmitCallback extends JsonCallback<BaseResult>{
    final OrganizationCertificationActivity activity;
    OrgCertSubmitCallback(final OrganizationCertificationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(final Request request,final Exception e){
            ToastUtil.showToast(activity.getString(R.string.register_error));
        }

    @Override
    public void onResponse(BaseResult response){
            // A null response does nothing: no toast and no finish.
            if(response!=null){
                if(response.getCode()==0){
                    ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage())?activity.getString(R.string.code_success):response.getMessage());
                    activity.finish();
                }
                else{
                    ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage())?activity.getString(R.string.code_fail):response.getMessage());
                }
            }
        }
}
