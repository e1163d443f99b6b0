package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

/**
 * Raises the applied count by one and recomputes the total price.
 */
class OffLineApplyIncreaseListener implements View.OnClickListener {
    final OffLineApplyPopu popu;
    OffLineApplyIncreaseListener(OffLineApplyPopu popu) {
        this.popu = popu;
    }

    @Override
    public void onClick(View v) {
        // The field must hold integer text, or valueOf throws.
        int appliedNum = Integer.valueOf(this.popu.mEtCount.getText().toString().trim()).intValue();
        appliedNum++;
        this.popu.mEtCount.setText(appliedNum + "");
        this.popu.changeTotalPrice();
    }
}
