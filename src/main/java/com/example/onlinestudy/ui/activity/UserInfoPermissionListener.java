package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.PermissionRationale;
import com.permission.core.PermissionRationaleListener;

/**
 * Shows a confirm dialog saying file read access is needed to pick photos; the rationale object is
 * handed to that dialog.
 */
class UserInfoPermissionListener implements PermissionRationaleListener {
    final UserInfoActivity activity;

    UserInfoPermissionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRationale(int requestCode, PermissionRationale rationale) {
        DialogUtils.showConfirmDialog(activity, "友好提醒", "没有读取文件权限无法选择照片，请把权限赐予我吧！", rationale);
    }
}
