/*
 * Retry click: switches loadingLayout to its loading view, then calls reload on the activity.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class TransactionQueryRetryListener implements View.OnClickListener {
    final TransactionQueryActivity activity;

    TransactionQueryRetryListener(TransactionQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.reload();
    }
}
