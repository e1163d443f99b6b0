/*
 * Dialog button listener that resets the scan, restarts it and then dismisses the dialog, in that
 * order.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class QrDialogDismissListener implements DialogInterface.OnClickListener {
    final QrCodeActivity activity;
    QrDialogDismissListener(final QrCodeActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onClick(final DialogInterface dialog,final int which){
            activity.resetScan();
            activity.restartScan();
            dialog.dismiss();
        }
}
