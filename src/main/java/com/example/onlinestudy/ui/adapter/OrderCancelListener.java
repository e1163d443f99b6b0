/*
 * Sends a tap on an order footer's cancel button to the adapter's orderListener, passing the
 * order's ID to showError.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Order;

class OrderCancelListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final Order order;

    OrderCancelListener(OrderListAdapter owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        this.owner.orderListener.showError(this.order.getID());
    }
}
