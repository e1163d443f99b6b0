/*
 * Handles the cancel choice of the update dialog. It always dismisses the dialog, and when the
 * VersionNo marks the update as enforced it ends the app by killing its own process with
 * Process.myPid().
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;
import android.os.Process;

import com.example.onlinestudy.model.VersionNo;

class VersionUpdateCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final VersionNo versionNo;

    VersionUpdateCancelListener(MainActivity activity, VersionNo versionNo) {
        this.activity = activity;
        this.versionNo = versionNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A mandatory update cannot be skipped: quit the app
        if(this.versionNo.isIsEnforceUpdate()) {
            Process.killProcess(Process.myPid());
        }

    }
}
