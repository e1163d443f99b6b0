/*
 * Runs once the welcome animation ends. It loads the launch-page image into the ad view with a
 * default placeholder, starts the skip countdown and makes the image tappable through
 * WelcomeLaunchClickListener.
 */
package com.example.onlinestudy.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.onlinestudy.R;

//启动页
class WelcomeImageAnimationListener extends AnimatorListenerAdapter {
    final WelcomeActivity activity;

    WelcomeImageAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        // launchPageData is expected to be non-null here, since the callback starts the animation
        // only after storing non-null data.
        Glide.with(activity).load(activity.launchPageData.getImageUrl()).placeholder(R.drawable.bg_app_default).diskCacheStrategy(DiskCacheStrategy.RESULT).into(activity.adView);
        activity.startSkipCountdown();
        activity.adView.setOnClickListener(new WelcomeLaunchClickListener(this));
    }
}
