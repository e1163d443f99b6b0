/*
 * Data of the order-confirmation answer: the OrderDetail lines to be bought and the amount they
 * total.
 */
package com.example.onlinestudy.model;

import java.util.List;

/**
 * 确认订单: the items of the order and its total amount.
 */
public class ConFirmOrder {

    private List<OrderDetail> DetailList;
    /**
     * A double, as in Order.Fee; this class does no rounding.
     */
    private double TotalAmount;

    public List<OrderDetail> getDetailList() {
        return DetailList;
    }

    public void setDetailList(List<OrderDetail> detailList) {
        DetailList = detailList;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }
}
