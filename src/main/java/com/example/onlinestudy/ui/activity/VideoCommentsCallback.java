/*
 * Fills the comment section of the video screen from the comment list request. A null reply, a
 * nonzero code, missing data or an empty list each show the empty-comment view and stop; a nonzero
 * code also toasts the server message. Otherwise the list is stored on the activity, the count
 * label is set and the adapter receives the comments. A network failure only shows an error toast.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonVideoCommentData;
import com.example.onlinestudy.model.VideoCommentData;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class VideoCommentsCallback extends JsonCallback<JsonVideoCommentData> {

    private final VideoPlayActivity activity;

    VideoCommentsCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.error));
    }

    @Override
    public void onResponse(JsonVideoCommentData jsonVideoComments) {
        if (jsonVideoComments == null) {
            activity.emptyCommentView.setVisibility(View.VISIBLE);
            return;
        }
        if (jsonVideoComments.getCode() != 0) {
            ToastUtil.showToast(jsonVideoComments.getMessage());
            activity.emptyCommentView.setVisibility(View.VISIBLE);
            return;
        }
        VideoCommentData data = jsonVideoComments.getData();
        if (data == null) {
            activity.emptyCommentView.setVisibility(View.VISIBLE);
            return;
        }
        // Stored before the empty check, so a null or empty list also replaces any earlier one on
        // the activity.
        activity.comments = data.getOnlineCommentList();
        if (activity.comments == null || activity.comments.isEmpty()) {
            activity.emptyCommentView.setVisibility(View.VISIBLE);
            return;
        }
        // The size is turned into a string for the format; for example, 3 comments passes "3" as
        // the argument.
        activity.commentCountView.setText(String.format(activity.getString(R.string.comment_tv), "" + activity.comments.size()));
        // On this path the empty view's visibility is left to the activity's own method rather
        // than set here.
        activity.updateEmptyCommentView();
        activity.commentAdapter.setComments(activity.comments);
    }
}
