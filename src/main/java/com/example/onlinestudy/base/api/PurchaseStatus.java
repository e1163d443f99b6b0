package com.example.onlinestudy.base.api;

/**
 * What the user has bought of a product (PurchaseStatus): nothing, the online part, the offline
 * enrolment, or both.
 */
public enum PurchaseStatus {
    NotPurchase(0),
    Online(1),
    Offline(2),
    OnlineAndOffline(3);

    private final int status;

    PurchaseStatus(int status) {
        this.status = status;
    }

    public int status() {
        return status;
    }
}
