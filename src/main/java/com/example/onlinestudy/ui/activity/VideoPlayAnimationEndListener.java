/*
 * Hides the player's top layer when its animation ends, after running the adapter's own end
 * handler. This keeps the layer from staying on screen once the animation is over.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.view.animation.Animation;

import com.example.onlinestudy.util.AnimationEndAdapter;

class VideoPlayAnimationEndListener extends AnimationEndAdapter {
    private final VideoPlayActivity activity;

    VideoPlayAnimationEndListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        activity.mediaTopLayer.setVisibility(View.GONE);
    }
}
