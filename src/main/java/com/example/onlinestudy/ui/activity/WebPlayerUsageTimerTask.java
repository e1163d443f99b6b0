/*
 * On each tick, adds one unit of watched time and compares it with the threshold in startTime,
 * with the action chosen by playMode. Modes 1 and 4 stop the timers and show the login dialog, and
 * mode 1 first switches to mode 4. Mode 2 also counts savedTime and saves progress.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Looper;
import android.util.Log;

import java.util.TimerTask;

class WebPlayerUsageTimerTask extends TimerTask {
    private final WebViewPlayerActivity activity;

    WebPlayerUsageTimerTask(WebViewPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playedTime++;
        Log.d("WebPlayerActivityLog", "mUserSeeTime---" + activity.playedTime + "---mAlertTime---" + activity.startTime);

        if (activity.playMode == 1) {
            if (activity.playedTime > activity.startTime) {
                activity.playMode = 4;
                activity.stopTimers();
                // The task runs on the Timer thread, so a Looper is prepared before the dialog is
                // shown; loop() then blocks this thread.
                Looper.prepare();
                // 提示登录支付购买
                activity.showLoginDialog();
                Looper.loop();
            }
        } else if (activity.playMode == 2) {
            // Saved time counts too; for example, 100 watched plus 200 saved passes a threshold of
            // 250.
            if (activity.playedTime + activity.savedTime > activity.startTime) {
                // 记录当前已看时间
                Looper.prepare();
                activity.saveProgress();
                Looper.loop();
                // Reached only after loop() returns, so the timers stop after progress is saved.
                activity.stopTimers();
            }
        } else if (activity.playMode == 4) {
            if (activity.playedTime > activity.startTime) {
                activity.stopTimers();
                Looper.prepare();
                // 提示登录支付购买
                activity.showLoginDialog();
                Looper.loop();
            }
        }

    }
}
