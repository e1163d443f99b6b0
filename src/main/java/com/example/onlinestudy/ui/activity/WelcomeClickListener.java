/*
 * Enters the main screen when the attached view is tapped, without checking any launch-page state
 * first.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

//启动页
class WelcomeClickListener implements View.OnClickListener {
    private final WelcomeActivity activity;

    WelcomeClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterMain();
    }
}
