/*
 * Listener for fadeOut that sets the faded view to GONE at the end. With a null callback it always
 * hides the view and turns the drawing cache on and then off. With a callback, a true from
 * onAnimStart or onAnimEnd leaves the view untouched, so a true from onAnimEnd keeps the view
 * visible at alpha 0.
 */
package com.example.onlinestudy.util;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

final class ViewHideAnimListener implements ViewPropertyAnimatorListener {
    final AnimUtil.AnimCallback callback;

    ViewHideAnimListener(AnimUtil.AnimCallback callback) {
        this.callback = callback;
    }

    public void onAnimationCancel(View view) {
        if (callback != null) {
            if (!callback.onAnimCancel(view)) {

            }
        }
    }

    public void onAnimationEnd(View view) {
        if (callback != null) {
            if (!callback.onAnimEnd(view)) {
                view.setVisibility(View.GONE);
                view.setDrawingCacheEnabled(false);
            }
        }
        else {
            view.setVisibility(View.GONE);
            view.setDrawingCacheEnabled(false);
        }
    }

    public void onAnimationStart(View view) {
        if (callback != null) {
            if (!callback.onAnimStart(view)) {
                view.setDrawingCacheEnabled(true);
            }
        }
        else {
            view.setDrawingCacheEnabled(true);
        }
    }
}
