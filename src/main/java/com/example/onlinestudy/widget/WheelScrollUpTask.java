/*
 * Snap step used when a wheel stops more than half an item past a boundary: scrolls forward to the
 * next item and selects it.
 */
package com.example.onlinestudy.widget;

class WheelScrollUpTask implements Runnable {
	final WheelScrollTask parent; 
	final int remainder;
	final int index;
	
	WheelScrollUpTask(WheelScrollTask parent,int remainder,int index){
		this.parent = parent;
		this.remainder = remainder;
		this.index = index;
	}
	@Override
	public void run() {
		// Moves to the next boundary: with initialY 150, remainder 30 and itemHeight 40 it scrolls
		// to 160. The index is one higher than the truncated quotient.
		parent.wheelView.smoothScrollTo(0,  parent.wheelView.initialY- remainder	+ parent.wheelView.itemHeight);
		parent.wheelView.selectedIndex = index + parent.wheelView.offset+1;
		parent.wheelView.onSeletedCallBack();
	}
	
}
