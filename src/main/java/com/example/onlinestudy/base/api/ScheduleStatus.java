package com.example.onlinestudy.base.api;

import com.example.onlinestudy.util.ScheduleStatusText;

/**
 * 拉流状态 of one scheduled video: 0 未开始, 1 直播中, 2 已结束, 3 录播.
 */
public enum ScheduleStatus {
    NotStarted(0),
    Living(1),
    End(2),
    Replay(3);

    private final int type;

    ScheduleStatus(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }

    public String str() {
        return ScheduleStatusText.getStatusLabel(type);
    }
}
