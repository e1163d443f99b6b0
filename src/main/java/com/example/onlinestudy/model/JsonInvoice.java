/*
 * BaseResult of the invoice-detail call, with one Invoice in data.
 */
package com.example.onlinestudy.model;

/**
 * 发票详情
 */
public class JsonInvoice extends BaseResult {

    private Invoice data;

    public Invoice getData() {
        return data;
    }

    public void setData(Invoice data) {
        this.data = data;
    }
}
