package com.example.onlinestudy.util;

import android.view.animation.Animation;

/**
 * An Animation listener that does nothing, for listeners that only want some of the events.
 */
public abstract class AnimationEndAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
