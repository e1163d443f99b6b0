/*
 * Tracks a download started from the video screen, using the online button to show its state.
 * Progress goes to the updater as a whole percentage. Success shows an alert with the download
 * path and sets the button to 100. Failure sets the button to -1, deletes the partial file and
 * shows a toast.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.callback.ProgressButtonUpdater;
import com.example.onlinestudy.util.FileUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class VideoPlayDownloadCallback extends JsonCallback<Object> {
    private final VideoPlayActivity activity;
    /**
     * The file the download writes into; it is deleted on failure so no partial file is left
     * behind.
     */
    private final String filePath;
    /**
     * Path shown to the user in the success alert.
     */
    private final String downloadPath;
    private final ProgressButtonUpdater progressUpdater;

    VideoPlayDownloadCallback(VideoPlayActivity activity, final String filePath, final String downloadPath, final ProgressButtonUpdater progressUpdater) {
        this.activity = activity;
        this.filePath = filePath;
        this.downloadPath = downloadPath;
        this.progressUpdater = progressUpdater;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.onlineButton.setProgress(-1);
        //下载失败后，删除文件
        FileUtil.deleteIfExists(filePath);
        ToastUtil.showToast(R.string.download_fail);
    }

    @Override
    public void onResponse(Object response) {
        activity.showAlert(String.format(activity.getString(R.string.download_path), downloadPath));
        activity.onlineButton.setProgress(100);
    }

    @Override
    public void onProgress(float progress) {
        super.onProgress(progress);
        // progress is scaled as a fraction, so 0.42 becomes 42; the int cast truncates, so 0.999
        // gives 99.
        progressUpdater.updateProgress(activity.onlineButton, (int) (progress * 100));
    }
}
