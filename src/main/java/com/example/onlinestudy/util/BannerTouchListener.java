/*
 * Pauses auto-scroll while a finger is down on the banner pager, and restarts the full interval
 * when it lifts.
 */
package com.example.onlinestudy.util;

import com.example.onlinestudy.widget.MainViewPager;

class BannerTouchListener implements MainViewPager.OnDownUpListener {
	final BannerController banner;

	BannerTouchListener(BannerController banner) {
		this.banner = banner;
	}

	@Override
	public void onDown() {
		banner.stopAutoScroll();
	}

	@Override
	public void onUp() {
		banner.startAutoScroll();
	}
}
