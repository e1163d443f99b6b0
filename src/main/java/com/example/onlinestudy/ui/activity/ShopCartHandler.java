/*
 * Applies ShopCartActivity's screen updates when the activity's callbacks send message codes.
 * Codes 0, 1 and 4 stop the refresh spinner and turn off the load-more footer. Code 0 then lets
 * the activity work out what to show, code 1 shows whatever dataState was set, and code 4 forces
 * the empty state. Code 2 schedules a reload, code 3 turns the footer on, and other codes are
 * ignored.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Handler;
import android.os.Message;

class ShopCartHandler extends Handler {
    final ShopCartActivity activity;

    ShopCartHandler(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                this.activity.refreshLayout.setRefreshing(false);
                this.activity.adapter.setHasMoreDataAndFooter(false, false);
                this.activity.updateDataState();
                return;
            case 1:
                this.activity.refreshLayout.setRefreshing(false);
                this.activity.adapter.setHasMoreDataAndFooter(false, false);
                this.activity.showState(this.activity.dataState);
                return;
            case 2:
                // The reload starts 600 ms later through ShopCartRefreshRunnable, which reaches
                // the activity through this handler.
                this.activity.refreshLayout.postDelayed(new ShopCartRefreshRunnable(this), 600);
                return;
            case 3:
                this.activity.adapter.setHasMoreDataAndFooter(true, false);
                return;
            case 4:
                this.activity.refreshLayout.setRefreshing(false);
                this.activity.adapter.setHasMoreDataAndFooter(false, false);
                this.activity.dataState = 0;
                this.activity.showState(this.activity.dataState);
                return;
            default:
                return;
        }
    }
}
