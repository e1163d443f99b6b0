/*
 * Handles the rationale step after a file-write permission is refused. It shows a confirmation
 * dialog with a fixed message and passes along the rationale task, so the dialog can go on with or
 * cancel the request.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

class VideoPlayWritePermissionCallback implements RationaleListener {
    private final VideoPlayActivity activity;

    VideoPlayWritePermissionCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowRationale(int requestCode, Rationale task) {
        DialogUtils.showConfirmDialog(activity, "友好提醒", "没有文件写入权限，请把权限赐予我吧！", task);
    }
}
