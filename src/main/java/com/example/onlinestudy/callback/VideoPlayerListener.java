package com.example.onlinestudy.callback;

import com.example.onlinestudy.model.VideoUrl;

/**
 * Told by the player how long the user watched a video, for the view history.
 */
public interface VideoPlayerListener {
    void onViewHistoryChanged(int seconds, VideoUrl videoUrl);
}
