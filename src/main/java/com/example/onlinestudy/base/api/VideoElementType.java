package com.example.onlinestudy.base.api;

/**
 * Button numbers (VideoNo) of the icons under a video's description that open the app's own
 * layers; any other number opens its H5 page.
 */
public enum VideoElementType {
    OnlineComment(1),
    MedicineExpert(2),
    WatchUser(3);

    private final int type;

    VideoElementType(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }
}
