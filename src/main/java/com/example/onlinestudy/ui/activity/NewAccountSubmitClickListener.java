/*
 * Handles the submit button on NewAccountActivity. It copies the trimmed phone, name and password
 * into the activity, and calls submit only when validateInput returns true.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

 class NewAccountSubmitClickListener implements View.OnClickListener {
        NewAccountSubmitClickListener(NewAccountActivity activity) {
            this.activity = activity;
        }

        final NewAccountActivity activity;

        @Override
        public void onClick(View v) {
            // 获取输入的信息
            activity.phone = activity.phoneEdit.getText().toString().trim();
            activity.name = activity.nameEdit.getText().toString().trim();
            // The password is trimmed as well, so leading or trailing spaces are dropped before
            // validation.
            activity.password = activity.passwordEdit.getText().toString().trim();
            if (activity.validateInput()) {
                activity.submit();
            }
        }
    }
