/*
 * Asks the user for file-read permission on the organization screen by showing a confirm dialog
 * saying photos can't be picked without it, and passes the Rationale object along.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

class ModifyOrgPermissionRationaleCallback implements RationaleListener {
    final ModifyOrgInfoActivity activity;

    ModifyOrgPermissionRationaleCallback(ModifyOrgInfoActivity a) {
        activity = a;
    }

    @Override
    public void onShowRationale(int requestCode, Rationale rationale) {
        // The same text is shown for every requestCode.
        DialogUtils.showConfirmDialog(activity, "友好提醒",
                "没有读取文件权限无法选择照片，请把权限赐予我吧！", rationale);
    }
}
