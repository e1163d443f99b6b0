/*
 * Handles the AddFollow response. It logs the result code and message and shows a success toast
 * only when the code is 0. A failed request is logged and gets a try-again-later toast.
 */
package com.example.onlinestudy.util;

import android.util.Log;

import com.example.onlinestudy.model.BaseResult;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

final class FollowCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {

    @Override
    public void onResponse(BaseResult baseResult) {
        Log.e("AddFollow",baseResult.getCode()+baseResult.getMessage());
        if(baseResult.getCode() == 0){
            ToastUtil.showToast("关注成功");
        }
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("AddFollow", "onError"+e.getMessage()+request);
        ToastUtil.showToast("别慌，请稍后再试！");
    }
}
