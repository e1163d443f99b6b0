/*
 * Advances the banner one page and re-posts itself through startAutoScroll, so the chain stops
 * once currentPage passes the adapter's count.
 */
package com.example.onlinestudy.util;

class AutoScrollTask implements Runnable {
	final BannerController owner;

	AutoScrollTask(BannerController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.currentPage++;
		if (owner.currentPage <= owner.adapter.getCount()) {
			owner. viewPager.setCurrentItem(owner.currentPage, true);
			owner.startAutoScroll();
		}
	}
}
