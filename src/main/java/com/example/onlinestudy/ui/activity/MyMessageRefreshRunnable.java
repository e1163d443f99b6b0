/*
 * Posted by MyMessageHandler for message 2. When it runs, it turns the refresh spinner on and then
 * calls loadNews on the handler's activity.
 */
package com.example.onlinestudy.ui.activity;

 class MyMessageRefreshRunnable implements Runnable {

        MyMessageRefreshRunnable(MyMessageHandler handler) {
            this.handler = handler;
        }
        final MyMessageHandler handler;

        @Override
        public void run() {
            handler.activity.refreshLayout.setRefreshing(true);
            handler.activity.loadNews();
        }
    }
