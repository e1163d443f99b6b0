/*
 * Runs PageLoader's UI work on the handler's thread. Messages posted by PageLoader stop or start
 * the refresh spinner, set the adapter footer, apply the loaded state, or send the next request.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Handler;
import android.os.Message;

class ListMessageHandler extends Handler {
    final PageLoader controller;

    ListMessageHandler(PageLoader controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The two success cases differ only in the flags passed to setFooterState. Both then pass
        // the state stored by onPageLoaded or onLoadError to onStateChanged.
        switch (msg.what) {
            case PageLoader.MSG_REFRESH_SUCCESS:     // 刷新
                controller.refreshLayout.setRefreshing(false);
                controller.adapter.setFooterState(true, false);
                controller.onStateChanged(controller.state);
                break;
            case PageLoader.MSG_LOAD_SUCCESS:     // 上拉加载
                controller.refreshLayout.setRefreshing(false);
                controller.adapter.setFooterState(false, false);
                controller.onStateChanged(controller.state);
                break;
            case PageLoader.MSG_REFRESH_START:
                // The request is delayed 600 ms through ListRefreshRunnable, which turns the
                // spinner on before calling sendRequest.
                controller.refreshLayout.postDelayed(new ListRefreshRunnable(this), 600L);
                break;
            case PageLoader.MSG_REQUEST:
                controller.requestSender.sendRequest();
                break;
            default:
                break;
        }
    }
}
