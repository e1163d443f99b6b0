/*
 * Passes the lifecycle events of a framework Animator on to an AnimUtil.AnimCallback, always with
 * the view stored at construction. The circular-reveal fadeIn attaches it. The callback's return
 * values are ignored, repeats are dropped, and the callback must be non-null.
 */
package com.example.onlinestudy.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    final AnimUtil.AnimCallback callback;
    final View view;

    AnimatorCallbackAdapter(AnimUtil.AnimCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        callback.onAnimCancel(view);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        callback.onAnimEnd(view);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {
        callback.onAnimStart(view);
    }
}
