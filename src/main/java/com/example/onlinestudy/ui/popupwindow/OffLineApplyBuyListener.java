/*
 * Buy-button handler for the offline application popup. It calls onToBuy only when the login check
 * passes and otherwise does nothing here.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.util.LoginChecker;

class OffLineApplyBuyListener implements View.OnClickListener {
    final OffLineApplyPopu popu;
    OffLineApplyBuyListener(OffLineApplyPopu popu) {
        this.popu = popu;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkLogin(this.popu.mContext)) {
            this.popu.onToBuy();
        }
    }
}
