/*
 * Handles the city picker's confirm button. It passes the selected city to the dialog's callback
 * and closes the dialog, or shows a tip when no city is selected.
 */
package com.example.onlinestudy.widget;

import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.City;
import com.example.onlinestudy.util.ToastUtil;

/**
 * 确认按钮的点击监听器
 */
class ConfirmCityClickListener implements View.OnClickListener{
	final CityPickerDialog dialog;
	ConfirmCityClickListener(CityPickerDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// Goes on only when the wheel has no selection or its selected item has a non-null
		// getCity(). In any other case the click does nothing.
		if(dialog.cityWheel.getSeletedItem() == null || dialog.cityWheel.getSeletedItem().getCity() != null){
			City seletedCity = (City) dialog.cityWheel.getSeletedItem();
			if(seletedCity == null){
				ToastUtil.showToast(dialog.activity.getString(R.string.choose_city_tip));
			}else{
				// The callback runs first, then the dialog is dismissed.
				dialog.callback.onCitySelected(seletedCity);
				dialog.dismiss();
			}
		}
	}
}
