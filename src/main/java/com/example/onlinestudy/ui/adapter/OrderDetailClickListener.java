/*
 * On a tap, asks the OrderListAdapter's orderListener to showResult with the order number of the
 * captured Order and the ID of the captured OrderDetail, tying the detail line to its parent
 * order.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Order;
import com.example.onlinestudy.model.OrderDetail;

/**
 * 订单详情点击
 *
 */
class OrderDetailClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final Order order;
    final OrderDetail detail;

    OrderDetailClickListener(OrderListAdapter adapter, Order order, OrderDetail detail) {
        this.adapter = adapter;
        this.order = order;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        adapter.orderListener.showResult(order.getOrderNo(), detail.getID());
    }
}
