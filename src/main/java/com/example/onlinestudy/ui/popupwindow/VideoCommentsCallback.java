/*
 * Loads a page of video comments into the comment layer's refresh view and writes the comment
 * count into its header through AppUtils.formatTotalCount. Failed requests and non-zero codes both
 * mark the load as failed.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonVideoCommentData;
import com.example.onlinestudy.model.VideoCommentData;
import com.example.onlinestudy.util.AppUtils;
import com.squareup.okhttp.Request;

class VideoCommentsCallback extends JsonCallback<JsonVideoCommentData> {
    final CommentLayer layer;
    VideoCommentsCallback(CommentLayer layer) {
        super();
        this.layer = layer;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.layer.mViewRefresh.onLoadError(1);
    }

    @Override
    public void onSuccess(JsonVideoCommentData response) {
        // A null reply changes nothing, so the refresh view keeps its current state.
        if (response != null) {
            if (response.getCode() == 0) {
                VideoCommentData data = response.getData();
                // With no data, the page is still completed with a null list and the header shows
                // a count of "0".
                if (data == null) {
                    this.layer.mViewRefresh.onPageLoaded(0, null, response.getRecordCount());
                    this.layer.mCloseTv.setText(AppUtils.formatTotalCount(this.layer.mContext, this.layer.mContext.getString(R.string.online_comment), "0"));
                    return;
                }
                // The list is kept on the layer as mComments before it is handed to the refresh
                // view.
                this.layer.mComments = data.getOnlineCommentList();
                this.layer.mViewRefresh.onPageLoaded(0, this.layer.mComments, response.getRecordCount());
                // The bare count is wrapped with the online_comment label, as in the null branch.
                String countStr = data.getTotalCount() + "";
                this.layer.mCloseTv.setText(AppUtils.formatTotalCount(this.layer.mContext, this.layer.mContext.getString(R.string.online_comment), countStr));
                return;
            }
            this.layer.mViewRefresh.onLoadError(1);
        }
    }
}
