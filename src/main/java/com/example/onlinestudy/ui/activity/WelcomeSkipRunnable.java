/*
 * Calls the welcome activity's enterMain each time it runs; it keeps no other state.
 */
package com.example.onlinestudy.ui.activity;

//启动页 直接进入首页
class WelcomeSkipRunnable implements Runnable {
    private final WelcomeActivity activity;

    WelcomeSkipRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.enterMain();
    }
}
