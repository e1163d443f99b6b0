/*
 * On a tap, hands the OrderDetail captured at creation to showOrderDetail of the owning
 * OrderListAdapter's orderListener.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.OrderDetail;

/**
 * 订单详情操作点击
 *
 */
class OrderDetailActionListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderDetail detail;

    OrderDetailActionListener(OrderListAdapter adapter, OrderDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        adapter.orderListener.showOrderDetail(detail);
    }
}
