package com.example.onlinestudy.callback;

/**
 * Told when a layer over the video screen closes itself.
 */
public interface CloseListener {
    void onClose();
}
