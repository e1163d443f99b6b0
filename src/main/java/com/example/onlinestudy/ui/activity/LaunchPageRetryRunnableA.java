/*
 * Posted 500 ms after a failed launch-page request; when run, it enters the main screen through
 * the callback's activity.
 */
package com.example.onlinestudy.ui.activity;

//启动页
class LaunchPageRetryRunnableA implements Runnable {
    private final LaunchPageCallback callback;

    LaunchPageRetryRunnableA(LaunchPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        //进入首页
        callback.activity.enterMain();
    }
}
