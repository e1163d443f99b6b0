/*
 * Applies a two-item choice dialog to sexView: item 0 or 1 puts choices[0] or choices[1] into the
 * view and dismisses the dialog. Any other index, such as a button press, leaves both as they are.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class UserInfoChoiceDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    final String[] choices;

    UserInfoChoiceDialogListener(UserInfoActivity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.sexView.setText(choices[0]);
                dialog.dismiss();
                break;
            case 1:
                activity.sexView.setText(choices[1]);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
