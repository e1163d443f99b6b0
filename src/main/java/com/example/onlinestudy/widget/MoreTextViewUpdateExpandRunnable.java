/*
 * Shows the expand view only when the content text has more than maxLine lines, and hides it with
 * GONE otherwise; for example, a maxLine of 3 with 4 lines shows it.
 */
package com.example.onlinestudy.widget;

import android.view.View;

class MoreTextViewUpdateExpandRunnable implements Runnable {
    final int maxLine;
    final MoreTextView moreTextView;

    MoreTextViewUpdateExpandRunnable(MoreTextView moreTextView, int maxLine) {
        this.moreTextView = moreTextView;
        this.maxLine = maxLine;
    }

    @Override
    public void run() {
        moreTextView.expandView.setVisibility(moreTextView.contentView.getLineCount() > maxLine ? View.VISIBLE : View.GONE);
    }
}
