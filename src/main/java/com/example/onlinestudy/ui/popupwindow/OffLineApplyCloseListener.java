/*
 * Closes the offline application popup by dismissing it, skipping the call when the popup is no
 * longer showing.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OffLineApplyCloseListener implements View.OnClickListener {
    final OffLineApplyPopu popu;
    OffLineApplyCloseListener(OffLineApplyPopu popu) {
        this.popu = popu;
    }

    @Override
    public void onClick(View v) {
        if (this.popu.isShowing()) {
            this.popu.dismiss();
        }
    }
}
