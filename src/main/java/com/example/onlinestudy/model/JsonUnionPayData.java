package com.example.onlinestudy.model;

/**
 * The UnionPay transaction number of an order.
 */
public class JsonUnionPayData extends JsonBaseResult {
}
