/*
 * Validates the login form and sends the password login request. The reply is handled by a
 * LoginCallback, which holds this listener to reach the activity.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.SystemUtil;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String accountValue = activity.accountLayout.getEditText().getText().toString();
        String passwordValue = activity.passwordLayout.getEditText().getText().toString();

        // Checks run in order, so only one error shows at a time. An empty account takes priority
        // over an empty password.
        if (StringUtil.isEmptyOrNull(accountValue)) {
            activity.accountLayout.setError(activity.getString(R.string.empty_phone));
        } else if (StringUtil.isEmptyOrNull(passwordValue)) {
            activity.passwordLayout.setError(activity.getString(R.string.empty_pwd));
            activity.accountLayout.setErrorEnabled(false);
            activity.accountLayout.refreshDrawableState();
        } else {
            // Both errors are cleared and the views disabled before the request. Progress 50 marks
            // the button busy until LoginCallback sets it to 100 or -1.
            SystemUtil.hideKeyboard(activity);

            activity.accountLayout.setErrorEnabled(false);
            activity.accountLayout.refreshDrawableState();
            activity.passwordLayout.setErrorEnabled(false);
            activity.passwordLayout.refreshDrawableState();
            activity.setViewsEnabled(false);
            activity.loginButton.setProgress(50);

            Log.e("LoginActivity", "/api/Login");
            OnlineStudyApi.loginUser(activity, "/api/Login", accountValue, passwordValue,
                    new LoginCallback(this));
        }
    }
}
