/*
 * Handles the result of the follow request that MediaTopLayer sends. Both outcomes dismiss the
 * loading dialog and errors show a generic toast. A response code of 0 marks the layer's attention
 * view as followed.
 */
package com.example.onlinestudy.widget.player;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

/**
 * 关注请求的回调
 */
class FollowResultCallback extends JsonCallback<BaseResult> {
    final MediaTopLayer layer;

    FollowResultCallback(MediaTopLayer topLayer) {
        this.layer = topLayer;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(R.string.error);
    }

    @Override
    public void onResponse(BaseResult response) {
        LoadingDialog.dismiss();
        // The response message is toasted after this branch whatever the code, so a code of 0
        // shows two toasts.
        if (response.getCode() == 0) {
            layer.mSmallAttention.setSelected(true);
            ToastUtil.showToast(R.string.follow_success);
        }
        ToastUtil.showToast(response.getMessage());
    }
}
