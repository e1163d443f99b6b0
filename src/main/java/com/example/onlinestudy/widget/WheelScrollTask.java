/*
 * Polls the wheel's scroll position until it stops moving, then snaps it to the nearest item and
 * reports the selection.
 */
package com.example.onlinestudy.widget;

class WheelScrollTask implements Runnable {
	final WheelView wheelView;

	WheelScrollTask(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public void run() {
		int newY = wheelView.getScrollY();
		// The scroll has stopped when the position has not changed since the last poll.
		if (wheelView.initialY - newY == 0) {
			// 原来位置等于现在位置则滚动结束
			if (wheelView.itemHeight == 0) {
				// A zero item height is raised to 1 so the division and remainder below cannot
				// divide by zero.
				wheelView.itemHeight = 1;
			}
			int remainder = wheelView.initialY % wheelView.itemHeight;
			// 当前滚动位置除每个item的高度，得到索引
			int divided = wheelView.initialY / wheelView.itemHeight;
			if (remainder == 0) {
				wheelView.selectedIndex = divided + wheelView.offset;
				wheelView.onSeletedCallBack();
			} else {
				// With itemHeight 40, a stop at y = 130 gives remainder 10, and since 10 <= 20 the
				// wheel snaps down to item 3. A stop at y = 150 gives remainder 30, which is over
				// 20, so it snaps up to item 4.
				if (remainder > wheelView.itemHeight / 2) {
					wheelView.post(new WheelScrollUpTask(this,remainder,divided));
				} else {
					wheelView.post(new WheelScrollDownTask(this,remainder,divided));
				}
			}

		} else {
			// Still moving: stores the current position and checks again after newCheck
			// milliseconds.
			wheelView.initialY = wheelView.getScrollY();
			wheelView.postDelayed(wheelView.scrollerTask, wheelView.newCheck);
		}
	}
}
