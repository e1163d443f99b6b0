/*
 * Retry button: puts the layout back into its loading state, then asks the activity to load the
 * expert info again.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class ModifyExpertRetryClickListener implements View.OnClickListener {
    final ModifyExpertInfoActivity activity;

    ModifyExpertRetryClickListener(ModifyExpertInfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.loadExpertInfo();
    }
}
