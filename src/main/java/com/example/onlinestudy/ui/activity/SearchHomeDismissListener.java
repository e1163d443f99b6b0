/*
 * Dialog button handler for the home search screen that only dismisses the dialog, leaving stored
 * history and the screen unchanged.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class SearchHomeDismissListener implements DialogInterface.OnClickListener{
    final SearchHomeActivity searchHomeActivity;

    SearchHomeDismissListener(SearchHomeActivity searchHomeActivity) {
        this.searchHomeActivity = searchHomeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
