/*
 * Closes the city picker dialog on a cancel click and never calls its selection callback.
 */
package com.example.onlinestudy.widget;

import android.view.View;

/**
 * 取消按钮的点击监听器
 */
class DismissClickListener implements View.OnClickListener{
	final CityPickerDialog dialog;
	DismissClickListener(CityPickerDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
