/*
 * When the permission library asks for a rationale before requesting file-read access, this shows
 * a confirm dialog explaining why payment needs it and hands the Rationale to that dialog.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

class StoragePermissionCallback implements RationaleListener {
    final ConfirmOrderActivity activity;

    StoragePermissionCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowRationale(int i, Rationale rationale) {
        DialogUtils.showConfirmDialog(activity, "友好提醒", "没有读取文件的权限无法使用银联支付功能，请赐予我吧！", rationale);
    }
}
