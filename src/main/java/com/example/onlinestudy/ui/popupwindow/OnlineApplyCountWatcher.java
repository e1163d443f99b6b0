/*
 * Cleans up the quantity field of the online-apply popup after each edit by turning leading zeros
 * into a 1 and moving the cursor to the end of the text.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.onlinestudy.util.StringUtil;

class OnlineApplyCountWatcher implements TextWatcher {
    final OnlineApplyPopu popup;

    OnlineApplyCountWatcher(OnlineApplyPopu popup) {
        this.popup = popup;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String input = popup.mEtCount.getText().toString().trim();
        if (StringUtil.isZeroPrefixed(input)) {
            // Each leading run of zeros becomes a single 1; for example "007" becomes "17" and "0"
            // becomes "1".
            String result = input.replaceAll("^(0+)", "1");
            popup.mEtCount.setText(result);
        }
        // Runs after every change, including the one made by setText above, so the cursor always
        // ends up after the last character.
        popup.mEtCount.setSelection(popup.mEtCount.getText().toString().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }
}
