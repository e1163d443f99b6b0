/*
 * Starts the update download through VersionUpdateService, with the activity as context and the
 * URL from the VersionNo, then dismisses the dialog. It does not read isIsEnforceUpdate, unlike
 * the cancel listener.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.VersionNo;
import com.example.onlinestudy.ui.service.VersionUpdateService;

class VersionUpdateConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final VersionNo versionNo;

    VersionUpdateConfirmListener(MainActivity activity, VersionNo versionNo) {
        this.activity = activity;
        this.versionNo = versionNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VersionUpdateService.startDownload(this.activity, this.versionNo.getUpdateUrl());
        dialog.dismiss();
    }
}
