/*
 * Handles a tap on an order's view: only when the order's status is 1 does it ask the
 * OrderListAdapter's orderListener to showMessage with the order ID; any other status is ignored.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Order;

/**
 * 订单状态为1时的点击
 *
 */
class OrderCancelClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final Order order;

    OrderCancelClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        if (order.getStatus() != 1)
            return;
        adapter.orderListener.showMessage(order.getID());
    }
}
