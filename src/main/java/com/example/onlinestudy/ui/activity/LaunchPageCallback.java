/*
 * Handles the launch-page data request for the welcome screen. If the reply carries data, the data
 * is stored on the activity and the logo animation starts. Otherwise the main screen is entered
 * after 500 ms through one of the two delayed runnables. A failed request enters the main screen
 * in the same way.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Handler;

import com.example.onlinestudy.model.JsonLaunchPageData;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

//启动页
class LaunchPageCallback extends JsonCallback<JsonLaunchPageData> {
    /**
     * Package-visible so the delayed runnables can reach enterMain through this callback.
     */
    final WelcomeActivity activity;

    LaunchPageCallback(WelcomeActivity a) {
        this.activity = a;
    }

    @Override
    public void onFailure(Request request, Exception exception) {
        new Handler().postDelayed(new LaunchPageRetryRunnableA(this), 500L);
    }

    @Override
    public void onResponse(JsonLaunchPageData response) {
        // A null response skips the animation and enters the main screen after 500 ms.
        if (response != null) {
            activity.launchPageData = response.getData();
            // A reply without data has nothing to display, so the animation is skipped.
            if (activity.launchPageData == null) {
                //进入首页
                new Handler().postDelayed(new LaunchPageRetryRunnableB(this), 500L);
                return;
            }
            //开始动画
            activity.playLogoAnimation();
        } else {
            new Handler().postDelayed(new LaunchPageRetryRunnableB(this), 500L);
        }
    }
}
