/*
 * Turns the sign-in request result into a dialog on QrCodeActivity after closing the loading
 * dialog. Code 0 opens showSignInDialog with the returned data and the success buttons. A nonzero
 * code opens a retry dialog with the server message. A network error toasts and opens a retry
 * dialog with fixed failure text, and a null response shows nothing.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonBaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class SignInCallback2 extends JsonCallback<JsonBaseResult>{
    final QrCodeActivity activity;
    SignInCallback2(final QrCodeActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(Request request,Exception e){
            LoadingDialog.dismiss();
            ToastUtil.showToast("请求失败，请重试！");
            activity.showSignInDialog(activity,false,"重试","","签到失败",false);
        }

    @Override
    public void onResponse(JsonBaseResult response){
            LoadingDialog.dismiss();
            if(response!=null){
                if(response.getCode()==0){
                    activity.showSignInDialog(activity,true,"确认签到","返回",response.getData(),true);
                }
                else{
                    activity.showSignInDialog(activity,false,"重试","",response.getMessage(),false);
                }
            }
        }
}
