/*
 * Animates the content text view's height in a straight line from startHeight to startHeight +
 * deltaHeight as the interpolated time runs from 0 to 1.
 */
package com.example.onlinestudy.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class MoreTextViewExpandAnimation extends Animation {
    final MoreTextViewToggleListener toggleListener;
    final int startHeight;
    final int deltaHeight;


    MoreTextViewExpandAnimation(MoreTextViewToggleListener toggleListener, int startHeight, int deltaHeight) {
        this.toggleListener = toggleListener;
        this.startHeight = startHeight;
        this.deltaHeight = deltaHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, with a start of 60 and a delta of 90, the height is 105 at the halfway
        // point and 150 at the end; the int cast drops fractions.
        toggleListener.moreTextView.contentView.setHeight((int) (startHeight + deltaHeight * interpolatedTime));
    }
}
