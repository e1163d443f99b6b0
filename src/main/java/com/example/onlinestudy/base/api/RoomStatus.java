package com.example.onlinestudy.base.api;

/**
 * Status of a live room, numbered like a meeting's status: 1 进行中, 2 已结束, 3 未开始.
 */
public enum RoomStatus {
    Living(1),
    End(2),
    NotStarted(3);

    private final int type;

    RoomStatus(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }
}
