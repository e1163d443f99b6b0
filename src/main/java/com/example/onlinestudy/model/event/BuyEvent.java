package com.example.onlinestudy.model.event;

/**
 * Asks the play screen to show the buy popup.
 */
public class BuyEvent {

    public boolean alertBuy;

    public BuyEvent(boolean alertBuy) {
        this.alertBuy = alertBuy;
    }
}
