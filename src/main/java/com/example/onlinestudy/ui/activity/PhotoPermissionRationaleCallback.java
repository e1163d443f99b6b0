/*
 * Asks for file-read permission on the expert screen by showing a confirm dialog saying photos
 * can't be picked without it, and passes the Rationale object along. The text is the same for
 * every requestCode.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

class PhotoPermissionRationaleCallback implements RationaleListener {
    final ModifyExpertInfoActivity activity;

    PhotoPermissionRationaleCallback(ModifyExpertInfoActivity a) {
        activity = a;
    }

    @Override
    public void onShowRationale(int requestCode, Rationale rationale) {
        DialogUtils.showConfirmDialog(activity, "友好提醒",
                "没有读取文件权限无法选择照片，请把权限赐予我吧！", rationale);
    }
}
