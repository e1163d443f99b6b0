/*
 * Rationale hook for a permission request in OrganizationCertificationActivity. For any
 * requestCode it shows a confirm dialog explaining that photos cannot be picked without file-read
 * permission, and hands the Rationale to that dialog.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

class PermissionRequestCallback implements RationaleListener {
    final OrganizationCertificationActivity activity;
    PermissionRequestCallback(final OrganizationCertificationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onShowRationale(final int requestCode,final Rationale rationale){
            DialogUtils.showConfirmDialog(activity,"友好提醒","没有读取文件权限无法选择照片，请把权限赐予我吧！",rationale);
        }
}
