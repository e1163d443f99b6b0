package com.example.onlinestudy.callback;

import com.dd.processbutton.ProcessButton;

/**
 * Moves a progress button along a download and tells the listener once it is complete.
 */
public class ProgressButtonUpdater {

    public interface ProgressFinishListener {
        void onFinished();
    }

    private final ProgressFinishListener listener;
    private boolean finished;

    public ProgressButtonUpdater(ProgressFinishListener listener) {
        this.listener = listener;
    }

    /**
     * progress is a percent, 0 to 100. The listener hears of completion once, at 100.
     */
    public void updateProgress(ProcessButton button, int progress) {
        button.setProgress(progress);
        if (progress >= 100 && !finished) {
            finished = true;
            if (listener != null) {
                listener.onFinished();
            }
        }
    }
}
