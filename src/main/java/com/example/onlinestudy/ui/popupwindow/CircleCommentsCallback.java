/*
 * Fills the circle comment popup with a fetched page of comments and writes the total count into
 * the header text. A failed request marks the list load as failed.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.CircleCommentData;
import com.example.onlinestudy.model.JsonCircleCommentData;
import com.squareup.okhttp.Request;

class CircleCommentsCallback extends JsonCallback<JsonCircleCommentData> {
    final CircleCommentPopu popu;
    CircleCommentsCallback(CircleCommentPopu popu) {
        super();
        this.popu = popu;
    }

    @Override
    public void onError(Request request, Exception e) {
        // The isShowing check means a reply that arrives after the popup closed leaves its views
        // alone.
        if (this.popu.isShowing()) {
            this.popu.mViewRefresh.onLoadError(1);
        }
    }

    @Override
    public void onSuccess(JsonCircleCommentData response) {
        if (response != null && this.popu.isShowing()) {
            CircleCommentData data = response.getData();
            // With no data, the list still gets onPageLoaded with a null list, which ends its
            // loading state without adding rows.
            if (data == null) {
                this.popu.mViewRefresh.onPageLoaded(0, null, response.getRecordCount());
            } else {
                // The list is kept on the popup as mCircleComments and is the same list the
                // refresh view receives.
                this.popu.mCircleComments = data.getPostCommentsList();
                Log.e("mCircleComments", this.popu.mCircleComments.toString());
                this.popu.mViewRefresh.onPageLoaded(0, this.popu.mCircleComments, response.getRecordCount());
                // The total is turned into a string for the comment_tv format; a total of 5
                // becomes "5" in that text.
                this.popu.mCloseTv.setText(String.format(this.popu.mContext.getString(R.string.comment_tv), new Object[]{data.getTotal() + ""}));
            }
        }
    }
}
