package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;

class VideoPlayWritePermissionCallback implements com.d.a.k {
    private final VideoPlayActivity activity;

    VideoPlayWritePermissionCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * The task is handed to the confirm dialog unchanged.
     */
    @Override
    public void a(int requestCode, com.d.a.j task) {
        DialogUtils.showConfirmDialog(activity, "友好提醒", "没有文件写入权限，请把权限赐予我吧！", task);
    }
}
