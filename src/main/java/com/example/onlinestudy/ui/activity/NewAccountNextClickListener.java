/*
 * Handles the next button on NewAccountActivity. It reads the trimmed phone number into phone, and
 * calls cancelMatchingRequests only when hasPhone returns true.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

 class NewAccountNextClickListener implements View.OnClickListener {
        NewAccountNextClickListener(NewAccountActivity activity) {
            this.activity = activity;
        }

        final NewAccountActivity activity;

        @Override
        public void onClick(View v) {
            // 获取输入的信息
            activity.phone = activity.phoneEdit.getText().toString().trim();
            if (activity.hasPhone()) {
                activity.cancelMatchingRequests();
            }
        }
    }
