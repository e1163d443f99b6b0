/*
 * Handles the dialog's confirm button: reads the typed count, checks it with isValidQuantity,
 * passes it as a string to any registered listener and dismisses the dialog. Invalid text skips
 * both calls.
 */
package com.example.onlinestudy.ui.expert;

import android.content.DialogInterface;

class PurchaseConfirmClickListener implements DialogInterface.OnClickListener{

    PurchaseConfirmClickListener(PurchaseQuantityDialogFragment fragment){
        this.fragment = fragment;
    }
    final PurchaseQuantityDialogFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String count = fragment.countEditText.getText().toString();
        if (fragment.isValidQuantity(count)) {
            if(fragment.listener!=null)fragment.listener.onConfirm(count);
            dialog.dismiss();
        }
    }
}
