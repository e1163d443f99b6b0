/*
 * Handles the refresh click on MyOrderListActivity by showing loadingLayout's loading view before
 * calling refresh.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

 class MyOrderListRefreshClickListener implements View.OnClickListener {

        MyOrderListRefreshClickListener(MyOrderListActivity activity) {
            this.activity = activity;
        }
        final MyOrderListActivity activity;

        @Override
        public void onClick(View v) {
            activity.loadingLayout.showLoading();
            activity.refresh();
        }
    }
