/*
 * Handles a dialog button by only dismissing that dialog, so choosing it ends the prompt without
 * starting any install or payment.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class CancelPayDialogListener implements DialogInterface.OnClickListener {
    final ConfirmOrderHandler handler;

    CancelPayDialogListener(ConfirmOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
