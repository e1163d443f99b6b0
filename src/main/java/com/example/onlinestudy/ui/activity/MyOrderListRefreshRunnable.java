/*
 * Posted by MyOrderListHandler for message 2 after a 600 ms delay. It turns the refresh spinner on
 * and then calls requestOrders.
 */
package com.example.onlinestudy.ui.activity;

 class MyOrderListRefreshRunnable implements Runnable {

        MyOrderListRefreshRunnable(MyOrderListHandler handler) {
            this.handler = handler;
        }

        final MyOrderListHandler handler;

        @Override
        public void run() {
            handler.activity.refreshLayout.setRefreshing(true);
            handler.activity.requestOrders();
        }
    }
