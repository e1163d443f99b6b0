/*
 * Toggles a collapsible text block on each click. It flips the expanded flag, turns the arrow view
 * through 180 degrees, and animates the content height toward either the full text or maxLine
 * lines. Both animations run for 350 ms.
 */
package com.example.onlinestudy.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class MoreTextViewToggleListener implements View.OnClickListener {
    boolean expanded;
    final MoreTextView moreTextView;

    MoreTextViewToggleListener(MoreTextView moreTextView) {
        this.moreTextView = moreTextView;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Stops any running height animation, so getHeight below reads the height the last
        // animation frame set.
        moreTextView.contentView.clearAnimation();

        final int startHeight = moreTextView.contentView.getHeight();
        final int deltaHeight;
        if (expanded) {
            // The target height is lineHeight × lineCount; for example, 20 px lines, 8 lines and a
            // current height of 60 give a delta of 100.
            deltaHeight = moreTextView.contentView.getLineHeight() * moreTextView.contentView.getLineCount() - startHeight;
            RotateAnimation a = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);
            a.setDuration(350);
            // setFillAfter keeps the arrow at its final angle once the rotation ends.
            a.setFillAfter(true);
            moreTextView.expandView.startAnimation(a);
        } else {
            // Collapsing targets maxLine lines; for example, 20 px lines, a maxLine of 3 and a
            // current height of 160 give a delta of −100.
            deltaHeight = moreTextView.contentView.getLineHeight() * moreTextView.maxLine - startHeight;
            RotateAnimation a = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);
            a.setDuration(350);
            a.setFillAfter(true);
            moreTextView.expandView.startAnimation(a);
        }
        Animation animation = new MoreTextViewExpandAnimation(this, startHeight, deltaHeight);
        animation.setDuration(350);
        moreTextView.contentView.startAnimation(animation);
    }
}
