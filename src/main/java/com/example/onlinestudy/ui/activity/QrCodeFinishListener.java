/*
 * Dialog button handler for the QR code screen: dismisses the dialog, then finishes the activity.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class QrCodeFinishListener implements DialogInterface.OnClickListener{
    final QrCodeActivity qrCodeActivity;

    QrCodeFinishListener(QrCodeActivity qrCodeActivity) {
        this.qrCodeActivity = qrCodeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        qrCodeActivity.finish();
    }
}
