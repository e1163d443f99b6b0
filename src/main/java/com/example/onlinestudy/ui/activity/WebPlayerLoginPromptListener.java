/*
 * Confirming the login prompt moves the alert time forward by one duration, closes the dialog and
 * opens the login screen. This way the next threshold is already raised if the user comes back.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class WebPlayerLoginPromptListener implements DialogInterface.OnClickListener {
    private final WebViewPlayerActivity activity;

    WebPlayerLoginPromptListener(WebViewPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startTime = activity.startTime + activity.duration;
        dialog.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
