/*
 * Carries four things when a video is picked: its VideoUrl, its VideoList entry, the whole list it
 * came from and a screen orientation value. The fields are public and not final, so a receiver can
 * read or change them directly.
 */
package com.example.onlinestudy.model.event;

import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoUrl;

import java.util.List;

/**
 * Posted when a video of the list is chosen for playing.
 */
public class VideoListChildIDEvent {

    public VideoUrl videoUrl;
    public VideoList videoList;
    public List<VideoList> videoLists;
    public int screenOrientation;

    public VideoListChildIDEvent(VideoUrl videoUrl, VideoList videoList, List<VideoList> videoLists, int screenOrientation) {
        this.videoUrl = videoUrl;
        this.videoList = videoList;
        this.videoLists = videoLists;
        this.screenOrientation = screenOrientation;
    }
}
