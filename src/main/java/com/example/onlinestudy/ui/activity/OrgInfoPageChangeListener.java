/*
 * Keeps the scroll host pointed at the list of the page the ViewPager is showing. On each page
 * selection it takes the provider at that position from activity.providers and makes it the
 * current scrollable container. providers must therefore hold one ScrollableProvider per page, in
 * page order.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.view.ViewPager;

import com.example.onlinestudy.widget.ListScrollHost;

 class OrgInfoPageChangeListener implements ViewPager.OnPageChangeListener {

        OrgInfoPageChangeListener(OrgInfoActivity activity) {
            this.activity = activity;
        }
        final OrgInfoActivity activity;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            activity.scrollHost.getHelper().setCurrentScrollableContainer((ListScrollHost.ScrollableProvider) activity.providers.get(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
