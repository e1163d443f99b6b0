/*
 * Retry click: calls loadUserInfo on the activity again, with no other change to the view.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class UserInfoRetryListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoRetryListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadUserInfo();
    }
}
