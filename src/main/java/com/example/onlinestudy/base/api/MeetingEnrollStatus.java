package com.example.onlinestudy.base.api;

/**
 * 报名状态 of an offline meeting (MeetingBookStatus), numbered like a meeting's status (1 进行中,
 * 2 已结束, 3 未开始); enrolment is open in any other state.
 */
public enum MeetingEnrollStatus {
    End(2),
    NotStart(3);

    private final int status;

    MeetingEnrollStatus(int status) {
        this.status = status;
    }

    public int status() {
        return status;
    }
}
