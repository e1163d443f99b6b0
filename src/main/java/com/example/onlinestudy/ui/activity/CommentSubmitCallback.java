/*
 * Handles the reply to posting a comment on the video screen. On code 0 it toasts the message,
 * clears the input, hides the keyboard, reloads the comments and makes the input clickable again.
 * A failed request toasts an error and makes the input clickable again.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class CommentSubmitCallback extends JsonCallback<BaseResult> {
    private final VideoPlayActivity activity;

    CommentSubmitCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.error));
        activity.commentEditText.setClickable(true);
    }

    @Override
    public void onResponse(BaseResult response) {
        // Only code 0 is acted on; any other code changes nothing on screen.
        if (response.getCode() == 0) {
            ToastUtil.showToast(response.getMessage());
            activity.commentEditText.setText(null);
            SystemUtil.hideKeyboard(activity, activity.commentEditText);
            activity.loadOnlineComments();
            activity.commentEditText.setClickable(true);
        }
    }
}
