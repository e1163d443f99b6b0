/*
 * When a popup closes, this sets the window's alpha back to 1, so the screen is fully opaque again
 * whatever value was used while the popup was open.
 */
package com.example.onlinestudy.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class VideoPlayPopupDismissListener implements PopupWindow.OnDismissListener {
    private final VideoPlayActivity activity;

    VideoPlayPopupDismissListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

        WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
        lp1.alpha = 1f;
        // Writing the attributes back is what makes the alpha change visible.
        activity.getWindow().setAttributes(lp1);
    }
}
