/*
 * Handles the order-list response for MyOrderListActivity. It writes fetchedOrders, count and
 * state into the activity, then sends message 0 for a loaded list or 1 for a failed one through
 * sendMessageWhat.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonUserOrderList;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class MyOrderListCallback extends OkHttpCallbacks.JsonCallback<JsonUserOrderList> {
        MyOrderListCallback(MyOrderListActivity activity) {
            this.activity = activity;
        }

        final MyOrderListActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            Log.e("myOrderList", request.toString());
            // A state of -1 marks the load as failed.
            activity.state = -1;
            activity.sendMessageWhat(1);
        }

        @Override
        public void onResponse(JsonUserOrderList jsonOrderList) {
            if (jsonOrderList == null) {
                activity.state = -1;
                activity.sendMessageWhat(1);
                return;
            }
            if (jsonOrderList.getCode() == 0) {
                activity.fetchedOrders = jsonOrderList.getData();
                // count holds the server's total record count, and the scroll listener compares it
                // with page and pageSize to decide whether more pages remain.
                activity.count = jsonOrderList.getRecordCount();
                // State is 0 for a successful but null or empty list and 1 when there are orders.
                // Both cases still send message 0.
                if (activity.fetchedOrders == null || activity.fetchedOrders.size() == 0) {
                    activity.state = 0;
                } else {
                    activity.state = 1;
                }
                activity.sendMessageWhat(0);
            } else {
                // A non-zero code marks the load as failed, as a request error does.
                activity.state = -1;
                activity.sendMessageWhat(1);
            }
        }
    }
