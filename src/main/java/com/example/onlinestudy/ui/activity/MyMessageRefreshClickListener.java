/*
 * Handles the refresh click on MyMessageActivity by switching loadingLayout to its loading view
 * and then calling cancelMatchingRequests.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

 class MyMessageRefreshClickListener implements View.OnClickListener {
        MyMessageRefreshClickListener(MyMessageActivity activity) {
            this.activity = activity;
        }
        final MyMessageActivity activity;

        @Override
        public void onClick(View v) {
            activity.loadingLayout.showLoading();
            activity.cancelMatchingRequests();
        }
    }
