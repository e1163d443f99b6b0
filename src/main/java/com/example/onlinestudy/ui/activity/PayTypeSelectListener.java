/*
 * Applies a choice from the pay type list dialog by showing its label and storing a numeric
 * payType on the activity; which must index into payTypes.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class PayTypeSelectListener implements DialogInterface.OnClickListener {
    final ConfirmOrderActivity activity;

    PayTypeSelectListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.payTypeView.setText(activity.payTypes[which]);
        // Index 0, 1 and 2 map to payType 1, 2 and 3; any other index keeps the previous payType
        // even though the label has already changed.
        switch (which) {
            case 0:
                activity.payType = 1;
                break;
            case 1:
                activity.payType = 2;
                break;
            case 2:
                activity.payType = 3;
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
