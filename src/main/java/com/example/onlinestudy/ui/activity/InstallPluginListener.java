/*
 * Dialog button handler that asks UPPayAssistEx to install its payment plugin, using the activity
 * held by the handler as context, then closes the dialog.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

class InstallPluginListener implements DialogInterface.OnClickListener {
    final ConfirmOrderHandler handler;

    InstallPluginListener(ConfirmOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UPPayAssistEx.installUPPayPlugin(handler.activity);
        dialog.dismiss();
    }
}
