/*
 * Applies the transaction query's load results to the screen, keyed by message what. 0 ends a
 * successful load and advances the page, 1 stops loading and shows activity.state, 2 schedules a
 * refresh, and 3 shows the loading footer. Any other value is ignored.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Handler;
import android.os.Message;

class TransactionQueryHandler extends Handler {
    final TransactionQueryActivity activity;

    TransactionQueryHandler(TransactionQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.refreshLayout.setRefreshing(false);
                activity.adapter.setLoadingState(false, false);
                activity.adapter.setLoadMoreEnabled(true);
                activity.updateState();
                // page is advanced only here, after message 0; message 1 leaves it unchanged.
                activity.page++;
                break;
            case 1:
                activity.refreshLayout.setRefreshing(false);
                activity.adapter.setLoadingState(false, false);
                activity.showState(activity.state);
                break;
            case 2:
                // The refresh runnable runs 600 ms later on refreshLayout's message queue.
                activity.refreshLayout.postDelayed(new TransactionQueryRefreshRunnable(this), 600);
                break;
            case 3:
                activity.adapter.setLoadingState(true, false);
                break;
        }
    }
}
