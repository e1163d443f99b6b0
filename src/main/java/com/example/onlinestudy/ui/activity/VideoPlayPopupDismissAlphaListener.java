/*
 * Restores full window opacity when a popup is dismissed. It sets alpha to 1 on the window
 * attributes, which undoes any lower alpha left from while the popup was showing.
 */
package com.example.onlinestudy.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class VideoPlayPopupDismissAlphaListener implements PopupWindow.OnDismissListener {
    private final VideoPlayActivity activity;

    VideoPlayPopupDismissAlphaListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

        WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
        lp1.alpha = 1f;
        // The attributes must be set again for the new alpha to apply to the window.
        activity.getWindow().setAttributes(lp1);
    }
}
