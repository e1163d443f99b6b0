/*
 * Posted by the handler for message 2: it turns on the refresh spinner, then calls loadData on the
 * activity the handler holds.
 */
package com.example.onlinestudy.ui.activity;

class TransactionQueryRefreshRunnable implements Runnable {
    final TransactionQueryHandler handler;

    TransactionQueryRefreshRunnable(TransactionQueryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.refreshLayout.setRefreshing(true);
        handler.activity.loadData();
    }
}
