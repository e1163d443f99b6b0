/*
 * Confirming the alert continues the timing. A nonzero duration moves the alert time forward; for
 * example, a start of 300 plus a duration of 300 gives 600. A zero duration switches to mode 3
 * instead. The dialog then closes and the timers restart.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class WebPlayerAlertConfirmListener implements DialogInterface.OnClickListener {
    private final WebViewPlayerActivity activity;

    WebPlayerAlertConfirmListener(WebViewPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.duration != 0) {
            activity.startTime = activity.startTime + activity.duration;
        } else {
            // 不限时
            activity.playMode = 3;
        }
        dialog.dismiss();
        activity.startTimers();
    }
}
