/*
 * Handles the confirm button: a logged-in user gets an order added through the popup; anyone else
 * sees the popup close instead.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.util.LoginChecker;

class OnlineApplyConfirmListener implements View.OnClickListener {
    final OnlineApplyPopu popup;

    OnlineApplyConfirmListener(OnlineApplyPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        boolean isLogin = LoginChecker.checkLogin(popup.mContext);
        if (isLogin) {
            popup.AddOrder();
        } else {
            popup.onClose();
        }
    }
}
