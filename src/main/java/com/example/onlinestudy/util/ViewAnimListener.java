/*
 * Passes ViewCompat property-animation events to an AnimCallback for the fadeIn that takes a
 * callback. When the callback returns false, it turns the drawing cache on at start and off at
 * end. The callback must be non-null.
 */
package com.example.onlinestudy.util;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

final class ViewAnimListener implements ViewPropertyAnimatorListener {
    final AnimUtil.AnimCallback callback;

    ViewAnimListener(AnimUtil.AnimCallback callback) {
        this.callback = callback;
    }

    public void onAnimationCancel(View view) {
        if (!callback.onAnimCancel(view)) {

        }
    }

    public void onAnimationEnd(View view) {
        if (!callback.onAnimEnd(view)) {
            view.setDrawingCacheEnabled(false);
        }
    }

    public void onAnimationStart(View view) {
        if (!callback.onAnimStart(view)) {
            view.setDrawingCacheEnabled(true);
        }
    }
}
