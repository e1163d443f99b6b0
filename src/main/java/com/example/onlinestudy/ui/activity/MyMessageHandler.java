/*
 * Turns MyMessageActivity's numeric messages into UI steps on the looper of the thread that
 * created it. Message 0 ends a successful load, 1 ends a failed one, and 2 schedules a refresh.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Handler;
import android.os.Message;

 class MyMessageHandler extends Handler {
        MyMessageHandler(MyMessageActivity activity) {
            this.activity = activity;
        }

        final MyMessageActivity activity;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Case 0 differs from case 1 only in calling updateStatus before showState.
                case 0: {
                    activity.refreshLayout.setRefreshing(false);
                    activity.updateStatus();
                    activity.showState(activity.state);
                    break;
                }
                case 1:
                    activity.refreshLayout.setRefreshing(false);
                    activity.showState(activity.state);
                    break;
                case 2: {
                    // The refresh runnable is posted on refreshLayout with a 600 ms delay, so the
                    // spinner and loadNews start only after that pause.
                    activity.refreshLayout.postDelayed(new MyMessageRefreshRunnable(this), 600);
                    break;
                }
                default:
                    break;
            }
        }
    }
