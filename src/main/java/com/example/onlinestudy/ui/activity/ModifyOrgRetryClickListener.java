/*
 * Retry button: returns the layout to its loading state, then asks the activity to load the
 * organization info again.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class ModifyOrgRetryClickListener implements View.OnClickListener {
    final ModifyOrgInfoActivity activity;

    ModifyOrgRetryClickListener(ModifyOrgInfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadOrgInfo();
    }
}
