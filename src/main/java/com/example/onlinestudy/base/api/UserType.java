package com.example.onlinestudy.base.api;

/**
 * User types that change what a user may buy: 5 VIP (watches free), 6 group buyer (buys in
 * quantity).
 */
public enum UserType {
    Vip(5),
    Group(6);

    private final int type;

    UserType(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }
}
