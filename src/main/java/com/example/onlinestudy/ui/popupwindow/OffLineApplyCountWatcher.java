/*
 * After each edit of the count field, rewrites any leading zeros, moves the cursor to the end and
 * recomputes the total price.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.onlinestudy.util.StringUtil;

class OffLineApplyCountWatcher implements TextWatcher {
    final OffLineApplyPopu popu;
    OffLineApplyCountWatcher(OffLineApplyPopu popu) {
        this.popu = popu;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String num = this.popu.mEtCount.getText().toString().trim();
        if (StringUtil.isZeroPrefixed(num)) {
            // The leading run of zeros becomes a single 1: "007" turns into "17" and "0" into "1".
            this.popu.mEtCount.setText(num.replaceAll("^(0+)", "1"));
        }
        // The cursor is placed after the last character so further typing continues at the end of
        // the number.
        this.popu.mEtCount.setSelection(this.popu.mEtCount.getText().toString().length());
        this.popu.changeTotalPrice();
    }
}
