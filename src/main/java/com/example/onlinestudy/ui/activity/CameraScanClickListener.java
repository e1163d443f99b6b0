package com.example.onlinestudy.ui.activity;

import android.view.View;

class CameraScanClickListener implements View.OnClickListener {
    final MainActivity activity;

    CameraScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes request code 101 and the activity's rationaleListener along with the camera
        // permission string.
        com.d.a.a_2.a(this.activity).a(101).a(this.activity.rationaleListener).a(new String[]{"android.permission.CAMERA"}).a();
    }
}
