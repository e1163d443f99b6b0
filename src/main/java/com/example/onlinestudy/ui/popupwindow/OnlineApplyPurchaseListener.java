/*
 * Hands the click straight to the popup's online meeting purchase request, so the purchase logic
 * stays in the popup.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OnlineApplyPurchaseListener implements View.OnClickListener {
    final OnlineApplyPopu popup;

    OnlineApplyPurchaseListener(OnlineApplyPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.getOnlinePurchaseMeeting();
    }
}
