/*
 * Handles a tap on a switcher item. It reads the item's index from the view's tag, which must hold
 * an Integer, and the item's text. It then closes the list, shows the text as the selection, and
 * reports both values to the callback.
 */
package com.example.onlinestudy.widget.player;

import android.view.View;
import android.widget.TextView;

/**
 * Internal class handling a click on EasySwitcher item.
 */
class SwitchItemClickListener implements View.OnClickListener {
	final EasySwitcher switcher;

	SwitchItemClickListener(EasySwitcher switcher) {
		this.switcher = switcher;
	}
	@Override
	public void onClick(View v) {
		if (v == null || !(v instanceof TextView))
			return;

		int switcherItemIndex = (Integer) v.getTag();
		String switcherItemText = ((TextView) v).getText().toString();
		switcher.closeSwitchList();
		switcher.mSelectItemTxt.setText(switcherItemText);
		switcher.setSelectItemStyle(false);
		switcher.mDefaultSelection = switcherItemIndex;
		switcher.mEasySwitcherCallback.onItemSelected(switcherItemIndex, switcherItemText);
	}
}
