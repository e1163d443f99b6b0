/*
 * Delayed task for a pull-to-refresh start: turns the refresh spinner on, then asks the
 * PageLoader's RequestSender to send the request for the reset page.
 */
package com.example.onlinestudy.ui.activity;

class ListRefreshRunnable implements Runnable{
    final ListMessageHandler handler;

    ListRefreshRunnable(ListMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.controller.refreshLayout.setRefreshing(true);
        handler.controller.requestSender.sendRequest();
    }
}
