/*
 * Handles the plus button for the quantity field: an empty field counts as 0, so the first click
 * writes 1; otherwise the number goes up by one.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OnlineApplyIncreaseListener implements View.OnClickListener {
    final OnlineApplyPopu popup;

    OnlineApplyIncreaseListener(OnlineApplyPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        String text = popup.mEtCount.getText().toString().trim();
        int count = (text.isEmpty() ? 0 : Integer.valueOf(text)) + 1;
        popup.mEtCount.setText(count + "");
    }
}
