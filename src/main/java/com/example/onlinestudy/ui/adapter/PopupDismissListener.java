/*
 * When the popup this listener is attached to is dismissed, sets the host window's alpha back to
 * 1.0; adapter.context must be an Activity, or the casts throw ClassCastException.
 */
package com.example.onlinestudy.ui.adapter;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CircleAdapter adapter;

    PopupDismissListener(CircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = ((Activity) this.adapter.context).getWindow().getAttributes();
        lp.alpha = 1.0F;
        ((Activity) this.adapter.context).getWindow().setAttributes(lp);
    }
}
