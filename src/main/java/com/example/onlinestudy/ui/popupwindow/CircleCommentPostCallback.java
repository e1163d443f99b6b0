/*
 * Handles the server's reply to posting a circle comment. On code 0 it resets the input and
 * comment list and asks the popup to fetch comments again. On any other code it shows the error
 * toast.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class CircleCommentPostCallback extends JsonCallback<BaseResult> {
    final CircleCommentPopu popu;
    CircleCommentPostCallback(CircleCommentPopu popu) {
        super();
        this.popu = popu;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.showToast(this.popu.mContext.getString(R.string.error));
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(BaseResult response) {
        // Only code 0 counts as success. Any other code is reported the same way as a failed
        // request.
        if (response.getCode() == 0) {
            LoadingDialog.dismiss();
            ToastUtil.showToast("评论成功！");
            this.popu.mEtComment.setText(null);
            SystemUtil.hideKeyboard(this.popu.mContext, this.popu.mEtComment);
            // The adapter is emptied and the page reset to 1 before sendRequest, so the refetch
            // loads the first page anew instead of adding rows after the old ones.
            this.popu.circleCommentAdapter.clear();
            this.popu.mViewRefresh.setPage(1);
            this.popu.isCommentAdded = true;
            this.popu.sendRequest();
        } else {
            LoadingDialog.dismiss();
            ToastUtil.showToast(this.popu.mContext.getString(R.string.error));
        }
    }
}
