/*
 * Toggles the switcher's list. When closeSwitchList returns false, it notifies the callback and
 * then shows the items.
 */
package com.example.onlinestudy.widget.player;

import android.view.View;

/**
 * Internal class handling a click on EasySwitcher toggle.
 */
class SwitchToggleClickListener implements View.OnClickListener {
	final EasySwitcher switcher;

	SwitchToggleClickListener(EasySwitcher switcher) {
		this.switcher = switcher;
	}
	@Override
	public void onClick(View v) {
		if (!switcher.closeSwitchList()) {
			switcher.mEasySwitcherCallback.onShowItemList();
			switcher.showItemList();
		}
	}
}
