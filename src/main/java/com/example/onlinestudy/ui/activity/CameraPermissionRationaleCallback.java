package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;

class CameraPermissionRationaleCallback implements com.d.a.k {
    final MainActivity activity;

    CameraPermissionRationaleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int requestCode, com.d.a.j rationale) {
        // The dialog says scanning QR codes needs the camera. The rationale object is handed to
        // the dialog.
        DialogUtils.showConfirmDialog(this.activity, "友好提醒", "没有相机权限无法扫描二维码，请把权限赐予我吧！", rationale);
    }
}
