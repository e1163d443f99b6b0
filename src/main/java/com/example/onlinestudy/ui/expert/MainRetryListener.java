/*
 * Retry action for the loading layout's error view: shows the loading state, then starts the
 * banner and home list requests at once, without a delay.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

class MainRetryListener implements View.OnClickListener {
    final MainFragment fragment;

    MainRetryListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingLayout.showLoading();
        fragment.loadBanner();
        fragment.loadHomeList();
    }
}
