package com.example.onlinestudy.base.api;

/**
 * 会议样式 (MeetStyle of a product): 1 网络, 2 线下, 3 网络+线下; the style filters send "1" and "2".
 */
public enum MeetStyle {
    Online(1),
    Offline(2),
    OnlineAndOffline(3);

    private final int style;

    MeetStyle(int style) {
        this.style = style;
    }

    public int style() {
        return style;
    }
}
