package com.example.onlinestudy.model.event;

/**
 * Result of a WeChat payment: 0 paid, -1 error, -2 cancelled.
 */
public class WxPayEvent {

    private final int code;

    public WxPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
