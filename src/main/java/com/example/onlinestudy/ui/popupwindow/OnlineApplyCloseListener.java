/*
 * Click handler that closes the online application popup through its onClose method.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OnlineApplyCloseListener implements View.OnClickListener {
    final OnlineApplyPopu popu;
    OnlineApplyCloseListener(OnlineApplyPopu popu) {
        this.popu = popu;
    }

    @Override
    public void onClick(View v) {
        this.popu.onClose();
    }
}
