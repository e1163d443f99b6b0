/*
 * Minus-button handler that lowers the count by one, never below 1, and updates the total price.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OffLineApplyDecreaseListener implements View.OnClickListener {
    final OffLineApplyPopu popu;
    OffLineApplyDecreaseListener(OffLineApplyPopu popu) {
        this.popu = popu;
    }

    @Override
    public void onClick(View v) {
        int appliedNum;
        try {
            appliedNum = Integer.valueOf(this.popu.mEtCount.getText().toString().trim()).intValue();
        } catch (NumberFormatException e) {
            // Empty, non-numeric or out-of-range text leaves both the field and the price
            // unchanged.
            return;
        }
        // A count of 2 becomes 1, while a count of 1 stays as it is.
        if (appliedNum > 1) {
            appliedNum--;
            this.popu.mEtCount.setText(appliedNum + "");
            this.popu.changeTotalPrice();
        }
    }
}
