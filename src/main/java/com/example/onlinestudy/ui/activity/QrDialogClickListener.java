/*
 * Dialog button listener that resets and then restarts scanning in QrCodeActivity; it does not
 * call dismiss on the dialog itself.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class QrDialogClickListener implements DialogInterface.OnClickListener {
    final QrCodeActivity activity;
    QrDialogClickListener(final QrCodeActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onClick(final DialogInterface dialog,final int which){
            activity.resetScan();
            activity.restartScan();
        }
}
