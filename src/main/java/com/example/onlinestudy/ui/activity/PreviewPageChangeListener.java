/*
 * Keeps SelectorPreviewActivity's current page and its one-based page counter in step with the
 * ViewPager. Scroll callbacks are ignored.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final SelectorPreviewActivity activity;

    PreviewPageChangeListener(SelectorPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        int size = this.activity.previewList.size();
        if (this.activity.currentPosition != size) {
            this.activity.currentPosition = i;
            // Example: selecting zero-based page 2 of 5 previews shows "3/5".
            this.activity.indicatorText.setText((i + 1) + "/" + size);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
