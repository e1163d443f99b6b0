/*
 * On a tap, passes the owning adapter and the detail's sign URL to the static
 * OrderListAdapter.openImageDialog; the URL is read when the tap happens, not when the listener is
 * built.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.OrderDetail;

/**
 * 签名链接点击
 *
 */
class SignUrlClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderDetail detail;

    SignUrlClickListener(OrderListAdapter adapter, OrderDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        OrderListAdapter.openImageDialog(adapter, detail.getSignUrl());
    }
}
