/*
 * When the permission library asks for a rationale, shows a confirm dialog saying photos can't be
 * chosen without file-read permission, passing the Rationale along with it.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

class UserInfoPermissionListener implements RationaleListener {
    final UserInfoActivity activity;

    UserInfoPermissionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowRationale(int requestCode, Rationale rationale) {
        DialogUtils.showConfirmDialog(activity, "友好提醒", "没有读取文件权限无法选择照片，请把权限赐予我吧！", rationale);
    }
}
