/*
 * Turns MyOrderListActivity's numeric messages into UI changes. Message 0 follows a successful
 * page, 1 a failure, 2 starts a delayed refresh, and 3 puts the adapter into its loading state.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Handler;
import android.os.Message;

 class MyOrderListHandler extends Handler {

        MyOrderListHandler(MyOrderListActivity activity) {
            this.activity = activity;
        }
        final MyOrderListActivity activity;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    activity.refreshLayout.setRefreshing(false);
                    activity.adapter.setLoadingState(false, false);
                    activity.adapter.setLoadMoreEnabled(true);
                    activity.refreshState();
                    // page advances only after a successful load and never after a failure. The
                    // scroll listener then uses it to stop paging once count records are covered.
                    ++activity.page;
                    break;
                }
                case 1: {
                    activity.refreshLayout.setRefreshing(false);
                    activity.adapter.setLoadingState(false, false);
                    // On failure, load-more is not re-enabled and refreshState is not called; only
                    // showState runs with the state the callback set.
                    activity.showState(activity.state);
                    break;
                }
                case 2: {
                    activity.refreshLayout.postDelayed(new MyOrderListRefreshRunnable(this), 600);
                    break;
                }
                case 3: {
                    activity.adapter.setLoadingState(true, false);
                    break;
                }
                default:
                    break;
            }
        }
    }
