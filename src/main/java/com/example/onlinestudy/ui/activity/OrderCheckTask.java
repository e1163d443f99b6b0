/*
 * Each run calls ConfirmOrderActivity.checkPaySuccess on the Timer's background thread, not the UI
 * thread.
 */
package com.example.onlinestudy.ui.activity;

import java.util.TimerTask;

class OrderCheckTask extends TimerTask {
    final ConfirmOrderActivity activity;

    OrderCheckTask(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkPaySuccess();
    }
}
