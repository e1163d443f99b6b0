/*
 * Dialog button handler on the search screen that only dismisses the dialog, leaving the search
 * history and the activity untouched.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class SearchDismissListener implements DialogInterface.OnClickListener{
    final SearchActivity searchActivity;

    SearchDismissListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
