package com.example.onlinestudy.widget.player;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

/**
 * 取消关注请求的回调
 */
class CancelFollowCallback extends JsonCallback<BaseResult> {
    final MediaTopLayer layer;

    CancelFollowCallback(MediaTopLayer topLayer) {
        this.layer = topLayer;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Dismisses the dialog shown in cancelFollow. Errors leave the follow state unchanged.
        LoadingDialog.dismiss();
        ToastUtil.showToast(R.string.error);
    }

    @Override
    public void onResponse(BaseResult response) {
        LoadingDialog.dismiss();
        // Code 0 marks the meeting as no longer followed, so the next tap follows again.
        if (response.getCode() == 0) {
            layer.mSmallAttention.setSelected(false);
        }
        ToastUtil.showToast(response.getMessage());
    }
}
