/*
 * When a province is chosen on the wheel, refills the city wheel with that province's cities and
 * moves it back to the first entry.
 */
package com.example.onlinestudy.widget;

import com.example.onlinestudy.model.Area;
import com.example.onlinestudy.model.Province;

/**
 * 省份的选中监听器
 */
class ProvinceSelectionListener extends WheelView.OnAreaSelectedListener {
	final CityPickerDialog owner;
	ProvinceSelectionListener(CityPickerDialog owner){
		this.owner = owner;
	}
	@Override
	public void onAreaSelected(int index, Area seleted) {
		super.onAreaSelected(index, seleted);
		// The wheel index is shifted by two before the lookup, so index 2 maps to provinceList[0].
		// The new list is also stored on the dialog.
		owner.cityList = ((Province) owner.provinceList.get(index - 2)).getCityList();
		owner.cityWheel.replace(owner.cityList);
		owner.cityWheel.setSeletion(0);
	}
}
