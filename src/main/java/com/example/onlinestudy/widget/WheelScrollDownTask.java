/*
 * Snap step used when a wheel stops past an item boundary by at most half an item: scrolls back to
 * that boundary and selects that item.
 */
package com.example.onlinestudy.widget;

class WheelScrollDownTask implements Runnable{
	
	final WheelScrollTask parent; 
	final int remainder;
	final int index;
	
	WheelScrollDownTask(WheelScrollTask parent,int remainder,int index){
		this.parent = parent;
		this.remainder = remainder;
		this.index = index;
	}
	
	@Override
	public void run() {
		// Scrolls back by the remainder to the item's top edge, then records the index shifted by
		// the wheel's offset and reports it.
		parent.wheelView.smoothScrollTo(0, parent.wheelView.initialY - remainder);
		parent.wheelView.selectedIndex = index + parent.wheelView.offset;
		parent.wheelView.onSeletedCallBack();
	}
	
}
