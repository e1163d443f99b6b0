/*
 * Explains the missing camera permission in a confirm dialog when the permission library calls for
 * a rationale, passing the activity as context and the library's Rationale object on to
 * DialogUtils.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

class CameraPermissionRationaleCallback implements RationaleListener {
    final MainActivity activity;

    CameraPermissionRationaleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowRationale(int requestCode, Rationale rationale) {
        DialogUtils.showConfirmDialog(this.activity, "友好提醒", "没有相机权限无法扫描二维码，请把权限赐予我吧！", rationale);
    }
}
