/*
 * Delayed task that ShopCartHandler posts for message 2. It reaches the activity through the
 * handler and starts a cart reload with the spinner showing.
 */
package com.example.onlinestudy.ui.activity;

class ShopCartRefreshRunnable implements Runnable {
    final ShopCartHandler handler;

    ShopCartRefreshRunnable(ShopCartHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The spinner is shown before requestShopCarts runs.
        this.handler.activity.refreshLayout.setRefreshing(true);
        this.handler.activity.requestShopCarts();
    }
}
