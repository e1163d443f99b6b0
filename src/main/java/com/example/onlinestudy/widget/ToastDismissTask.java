/*
 * Delayed task that show() posts to hide its toast once the display time has passed.
 */
package com.example.onlinestudy.widget;

/**
 * 隐藏SolidToast
 */
class ToastDismissTask implements Runnable{
	final SolidToast toast;
	ToastDismissTask(SolidToast toast){
		this.toast = toast;
	}
	@Override
	public void run() {
		toast.hide();
	}
	
}
