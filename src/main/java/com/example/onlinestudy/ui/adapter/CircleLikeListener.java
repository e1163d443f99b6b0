/*
 * Turns LikeButton toggles on one circle into like requests: liked sends "1" and unLiked sends "0"
 * to CircleAdapter.likeCircle, each only after LoginChecker.checkLogin accepts the adapter's
 * context.
 */
package com.example.onlinestudy.ui.adapter;

import com.example.onlinestudy.model.Circle;
import com.example.onlinestudy.util.LoginChecker;
import com.like.LikeButton;

class CircleLikeListener implements com.like.OnLikeListener {
    final CircleAdapter adapter;
    final Circle circle;
    final CircleAdapter.CircleViewHolder holder;

    CircleLikeListener(CircleAdapter adapter, Circle circle, CircleAdapter.CircleViewHolder holder) {
        this.adapter = adapter;
        this.circle = circle;
        this.holder = holder;
    }

    @Override
    public void liked(LikeButton likeButton) {
        // When the login check fails, no request is made, so the circle model and its like count
        // stay unchanged.
        if (LoginChecker.checkLogin(this.adapter.context)) {
            this.adapter.likeCircle(this.circle, this.holder, "1");
        }

    }

    @Override
    public void unLiked(LikeButton likeButton) {
        if (LoginChecker.checkLogin(this.adapter.context)) {
            this.adapter.likeCircle(this.circle, this.holder, "0");
        }

    }
}
