/*
 * Click handler that sends the preview screen's back control to onBackPressed, so it behaves like
 * the system back key.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class PreviewBackClickListener implements View.OnClickListener {
    final SelectorPreviewActivity activity;

    PreviewBackClickListener(SelectorPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
