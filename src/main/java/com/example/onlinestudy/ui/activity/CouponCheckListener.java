/*
 * Switches the activity's invoice section from a checkbox: checked sets payMode to 1 and shows
 * invoiceLayout (0 is VISIBLE), unchecked sets payMode to 0 and hides it (8 is GONE).
 */
package com.example.onlinestudy.ui.activity;

import android.widget.CompoundButton;

class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    CouponCheckListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.payMode = 1;
            activity.invoiceLayout.setVisibility(0);
            return;
        }
        activity.payMode = 0;
        activity.invoiceLayout.setVisibility(8);
    }
}
