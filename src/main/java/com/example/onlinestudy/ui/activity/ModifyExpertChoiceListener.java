/*
 * Writes the option picked in a single-choice dialog into the activity's sex view and closes the
 * dialog; which indexes options directly.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class ModifyExpertChoiceListener implements DialogInterface.OnClickListener {
    final ModifyExpertInfoActivity activity;
    final String[] options;

    ModifyExpertChoiceListener(ModifyExpertInfoActivity a, String[] strings) {
        activity = a;
        options = strings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sexView.setText(options[which]);
        dialog.dismiss();
    }
}
