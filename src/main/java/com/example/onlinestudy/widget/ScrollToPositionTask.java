/*
 * Smoothly scrolls a wheel to an item's top edge: position 3 with itemHeight 40 scrolls to y =
 * 120.
 */
package com.example.onlinestudy.widget;

class ScrollToPositionTask implements Runnable{
	final WheelView wheelView;
	final int position;
	ScrollToPositionTask(WheelView wheelView,int position){
		this.wheelView = wheelView;
		this.position = position;
	}
	@Override
	public void run() {
		wheelView.smoothScrollTo(0, position * wheelView.itemHeight);
	}
}
