package com.example.onlinestudy.callback;

import com.example.onlinestudy.model.OrderDetail;

/**
 * Actions the order list hands to its screen.
 */
public interface OrderDetailCallback {
    /** Cancel (delete) the order with this id. */
    void showError(String orderId);

    /** Go on to pay the pending order with this id. */
    void showMessage(String orderId);

    /** Open the accounts of one bought item: the order number and the detail id. */
    void showResult(String orderNo, String orderDetailId);

    /** Open the product of one order detail. */
    void showOrderDetail(OrderDetail detail);
}
