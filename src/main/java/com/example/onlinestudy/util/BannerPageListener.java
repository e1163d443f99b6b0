/*
 * Copies each selected pager position into currentPage, so auto-scroll continues from wherever the
 * user swiped to instead of jumping back.
 */
package com.example.onlinestudy.util;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
	final BannerController banner;

	BannerPageListener(BannerController banner) {
		this.banner = banner;
	}

	@Override
	public void onPageSelected(int position) {
		banner.currentPage = position;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
