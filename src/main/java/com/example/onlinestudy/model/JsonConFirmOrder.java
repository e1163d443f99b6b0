/*
 * BaseResult of the order-confirmation call, carrying one ConFirmOrder object in data.
 */
package com.example.onlinestudy.model;

/**
 * 确认订单
 */
public class JsonConFirmOrder extends BaseResult {

    private ConFirmOrder data;

    public ConFirmOrder getData() {
        return data;
    }

    public void setData(ConFirmOrder data) {
        this.data = data;
    }
}
