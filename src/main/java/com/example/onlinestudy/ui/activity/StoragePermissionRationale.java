/*
 * When the permission library asks for a rationale, shows a confirm dialog on
 * ExpertCertificationActivity. The dialog explains that photos cannot be picked without file read
 * access, and it passes the Rationale along.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

class StoragePermissionRationale implements RationaleListener {
    final ExpertCertificationActivity activity;

    StoragePermissionRationale(ExpertCertificationActivity expertCertificationActivity) {
        this.activity = expertCertificationActivity;
    }

    @Override
    public void onShowRationale(int requestCode, Rationale rationale) {
        // The Rationale object is handed to the dialog so that the user's answer can continue or
        // cancel the request.
        DialogUtils.showConfirmDialog(this.activity, "友好提醒", "没有读取文件权限无法选择照片，请把权限赐予我吧！", rationale);
    }
}
