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
        // Empty text counts as zero; otherwise the field must hold integer text, or valueOf throws.
        String countText = this.popu.mEtCount.getText().toString().trim();
        int appliedNum = countText.isEmpty() ? 0 : Integer.valueOf(countText).intValue();
        appliedNum++;
        this.popu.mEtCount.setText(appliedNum + "");
        this.popu.changeTotalPrice();
    }
}
