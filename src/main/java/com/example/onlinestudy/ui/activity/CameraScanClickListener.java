/*
 * On a click, requests the CAMERA permission through the permission library with request code 101
 * and the activity's rationaleListener.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;
import com.permission.request.PermissionRequest;

class CameraScanClickListener implements View.OnClickListener {
    final MainActivity activity;

    CameraScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // rationaleListener is read at click time, so the activity must have set it before the
        // first click.
        PermissionRequest.with(this.activity).requestCode(101).rationale(this.activity.rationaleListener).permission(new String[]{"android.permission.CAMERA"}).send();
    }
}
