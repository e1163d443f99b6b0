/*
 * Handles the minus button for the quantity field: it lowers the number by one but never below 1,
 * and an empty field is left alone.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OnlineApplyDecreaseListener implements View.OnClickListener {
    final OnlineApplyPopu popup;

    OnlineApplyDecreaseListener(OnlineApplyPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        String text = popup.mEtCount.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        int count = Integer.valueOf(text);
        // A value of 1 or less is not changed; for example 2 becomes 1, and 1 stays 1.
        if (count > 1) {
            count--;
            popup.mEtCount.setText(count + "");
        }
    }
}
