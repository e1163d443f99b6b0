/*
 * Handles the reply to a like request for one circle and its row holder. A failure only shows a
 * fixed toast; a success with code 0 flips the circle's liked flag and count and mirrors both into
 * the row's views.
 */
package com.example.onlinestudy.ui.adapter;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.Circle;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class LikeCallback extends JsonCallback<BaseResult> {
    final CircleAdapter adapter;
    final Circle circle;
    final CircleAdapter.CircleViewHolder holder;

    LikeCallback(CircleAdapter adapter, Circle circle, CircleAdapter.CircleViewHolder holder) {
        this.adapter = adapter;
        this.circle = circle;
        this.holder = holder;
    }

    @Override
    public void onFailure(Request request, Exception exception) {
        ToastUtil.showToast("服务器忙，请稍后再试！");
    }

    @Override
    public void onSuccess(BaseResult result) {
        // Any other result code leaves the model and the views as they were.
        if (result.getCode() == 0) {
            // The toggle follows the circle's current flag, not the value that was sent: for
            // example, likes 5 with isIsClaped false becomes likes 6 with the flag true and the
            // button liked.
            if (this.circle.isIsClaped()) {
                this.circle.setLikes(this.circle.getLikes() - 1);
                this.circle.setIsClaped(false);
                this.holder.likeButton.setLiked(false);
            } else {
                this.circle.setLikes(this.circle.getLikes() + 1);
                this.circle.setIsClaped(true);
                this.holder.likeButton.setLiked(true);
            }

            // The count is written as text by string concatenation, so 6 becomes "6".
            this.holder.likeCount.setText(this.circle.getLikes() + "");
        }

    }
}
