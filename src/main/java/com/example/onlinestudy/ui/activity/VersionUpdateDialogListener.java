/*
 * Starts the app update download when the update dialog's button is pressed on AboutUsActivity. It
 * uses the update URL from the VersionNo that was given when the dialog was built.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.VersionNo;
import com.example.onlinestudy.ui.service.VersionUpdateService;

class VersionUpdateDialogListener implements DialogInterface.OnClickListener {
    final AboutUsActivity activity;
    final VersionNo versionNo;

    VersionUpdateDialogListener(AboutUsActivity aboutUsActivity, VersionNo versionNo) {
        this.activity = aboutUsActivity;
        this.versionNo = versionNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The download is started before the dialog is dismissed, and the activity is passed as
        // its context.
        VersionUpdateService.startDownload(this.activity, this.versionNo.getUpdateUrl());
        dialog.dismiss();
    }
}
