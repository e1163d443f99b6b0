/*
 * Retry button handler for the loading layout: switches it back to the loading view and restarts
 * from page one through PageLoader.onRefresh.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class ListRetryClickListener implements View.OnClickListener{
    final PageLoader controller;

    ListRetryClickListener(PageLoader controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.loadingLayout.showLoading();
        controller.onRefresh();
    }
}
