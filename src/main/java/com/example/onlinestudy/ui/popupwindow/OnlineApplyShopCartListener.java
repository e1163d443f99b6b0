/*
 * Handles the shopping cart button: a logged-in user sees the popup dismissed, if it is on screen,
 * and the cart activity opened. Otherwise this handler does nothing more after the login check.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.ui.activity.ShopCartActivity;
import com.example.onlinestudy.util.LoginChecker;

class OnlineApplyShopCartListener implements View.OnClickListener {
    final OnlineApplyPopu popup;

    OnlineApplyShopCartListener(OnlineApplyPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        boolean isLogin = LoginChecker.checkLogin(popup.mContext);
        if (isLogin) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
            ShopCartActivity.start(popup.mContext);
        }
    }
}
