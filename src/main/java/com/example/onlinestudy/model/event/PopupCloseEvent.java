package com.example.onlinestudy.model.event;

/**
 * Posted when the comment popup of a circle item closes; isClose tells a comment was added.
 */
public class PopupCloseEvent {

    public boolean isClose;
    public int pos;

    public PopupCloseEvent(boolean isClose, int pos) {
        this.isClose = isClose;
        this.pos = pos;
    }
}
