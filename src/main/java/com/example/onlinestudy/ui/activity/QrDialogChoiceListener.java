/*
 * Button listener for the sign-in dialog of QrCodeActivity. The confirm variant sends scanResult
 * to confirmSignIn; the other variant resets and restarts scanning. Either way the dialog is
 * dismissed afterwards.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class QrDialogChoiceListener implements DialogInterface.OnClickListener {
    final boolean confirm;
    final QrCodeActivity activity;
    QrDialogChoiceListener(final QrCodeActivity activity,final boolean confirm){
            super();
            this.activity=activity;
            this.confirm=confirm;
        }

    @Override
    public void onClick(final DialogInterface dialog,final int which){
            if(confirm){
                activity.confirmSignIn(activity.scanResult);
                dialog.dismiss();
            }
            else{
                activity.resetScan();
                activity.restartScan();
                dialog.dismiss();
            }
        }
}
