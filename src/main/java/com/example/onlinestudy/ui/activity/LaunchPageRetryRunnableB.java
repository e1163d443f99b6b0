/*
 * Posted 500 ms after a null reply, or a reply without data; when run, it enters the main screen.
 */
package com.example.onlinestudy.ui.activity;

//启动页
class LaunchPageRetryRunnableB implements Runnable {
    private final LaunchPageCallback callback;

    LaunchPageRetryRunnableB(LaunchPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        //进入首页
        callback.activity.enterMain();
    }
}
