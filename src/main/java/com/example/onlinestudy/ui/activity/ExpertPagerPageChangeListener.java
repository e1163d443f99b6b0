/*
 * Keeps the helper of ExpertDetailActivity's scrollableLayout pointed at the page its ViewPager
 * now shows. Scroll handling then follows the selected page's content.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.example.onlinestudy.widget.ScrollableHelper;

import java.util.List;

class ExpertPagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final ExpertDetailActivity activity;
    /**
     * This is a raw list indexed by page position. Each entry must be a
     * ScrollableHelper.ScrollableProvider and must be in the same order as the pager's pages.
     */
    final List pages;

    ExpertPagerPageChangeListener(ExpertDetailActivity expertDetailActivity, List list) {
        this.activity = expertDetailActivity;
        this.pages = list;
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("onPageSelected", "page:" + position);
        // If the entry at this position is not a ScrollableProvider, the cast fails at run time.
        this.activity.scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableProvider) this.pages.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
