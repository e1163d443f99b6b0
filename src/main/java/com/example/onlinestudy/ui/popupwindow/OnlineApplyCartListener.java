/*
 * Cart-button handler for the online application popup. It calls addBuyCar when the login check
 * passes and closes the popup otherwise.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.util.LoginChecker;

class OnlineApplyCartListener implements View.OnClickListener {
    final OnlineApplyPopu popu;
    OnlineApplyCartListener(OnlineApplyPopu popu) {
        this.popu = popu;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkLogin(this.popu.mContext)) {
            this.popu.addBuyCar();
        } else {
            this.popu.onClose();
        }
    }
}
