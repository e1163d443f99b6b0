/*
 * Acknowledge button for the network error dialog; clicking it only dismisses the dialog and
 * leaves the order screen as it was.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class NetworkErrorDialogListener implements DialogInterface.OnClickListener {
    final ConfirmOrderHandler handler;

    NetworkErrorDialogListener(ConfirmOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
