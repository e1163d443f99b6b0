/*
 * A LitePal row, through DataSupport, holding a long id, a video ID and an int time. toString
 * lists all three fields on one line, for example UserTryWatchHistoryModel{id=1, videoID='v',
 * time=30}.
 */
package com.example.onlinestudy.model.dbModel;

import org.litepal.crud.DataSupport;

/**
 * 试看记录: how long (seconds) a video was watched on trial.
 */
public class UserTryWatchHistoryModel extends DataSupport {

    private long id;
    private String videoID;
    /**
     * Seconds as an int; nothing here caps or checks the value.
     */
    private int time;

    public long getID() {
        return id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "UserTryWatchHistoryModel{" +
                "id=" + id +
                ", videoID='" + videoID + '\'' +
                ", time=" + time +
                '}';
    }
}
