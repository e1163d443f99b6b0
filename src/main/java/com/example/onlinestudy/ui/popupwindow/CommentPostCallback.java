/*
 * Handles the reply to posting a comment from the comment layer, dismissing the loading dialog on
 * every path. A code-0 reply clears the input, hides the keyboard and reloads the comments from
 * page 1.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class CommentPostCallback extends JsonCallback<BaseResult> {
    final CommentLayer layer;
    CommentPostCallback(CommentLayer layer) {
        super();
        this.layer = layer;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.showToast(this.layer.mContext.getString(R.string.error));
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(BaseResult response) {
        // Any non-zero code gets the same generic error toast as a failed request.
        if (response.getCode() == 0) {
            LoadingDialog.dismiss();
            ToastUtil.showToast("评论成功！");
            this.layer.mEtComment.setText(null);
            SystemUtil.hideKeyboard(this.layer.mContext, this.layer.mEtComment);
            // Clearing the adapter and resetting the page before sendRequest makes the reload
            // replace the rows instead of appending to them.
            this.layer.mAdapter.clear();
            this.layer.mViewRefresh.setPage(1);
            this.layer.sendRequest();
        } else {
            LoadingDialog.dismiss();
            ToastUtil.showToast(this.layer.mContext.getString(R.string.error));
        }
    }
}
