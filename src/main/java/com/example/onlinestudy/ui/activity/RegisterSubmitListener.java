/*
 * Click handler for the register button. It reads the phone, password, verification code and
 * invite code into the activity and validates them in a fixed order. On success it disables the
 * button, sets the progress bar to 50 and sends the registration through OnlineStudyApi. Only the
 * first failing check is reported: as an error on phoneLayout or passwordLayout, or as a toast
 * when the code is missing. RegisterSubmitCallback receives the result.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.ValidateUtils;

class RegisterSubmitListener implements View.OnClickListener{
    final RegisterActivity registerActivity;

    RegisterSubmitListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        SystemUtil.hideKeyboard(registerActivity);
        // All four inputs are trimmed, so a value made only of spaces becomes an empty string
        // before the checks.
        registerActivity.phone = registerActivity.phoneInput.getText().toString().trim();
        registerActivity.password = registerActivity.passwordInput.getText().toString().trim();
        registerActivity.code = registerActivity.codeInput.getText().toString().trim();
        registerActivity.inviteCode = registerActivity.inviteCodeInput.getText().toString().trim();
        // The checks run in this order: phone present, phone format, code present, password
        // present, password format. For example, a valid phone with an empty code never reaches
        // the password checks.
        if (StringUtil.isEmptyOrNull(registerActivity.phone)) {
            registerActivity.phoneLayout.setError(registerActivity.getString(R.string.empty_phone));

        } else if (!ValidateUtils.isPhoneNumber(registerActivity.phone)) {
            registerActivity.phoneLayout.setError(registerActivity.getString(R.string.enter_correct_phone));
        } else if (StringUtil.isEmptyOrNull(registerActivity.code)) {
            // This branch clears both layout errors because a toast, not a field error, reports
            // the missing code.
            registerActivity.phoneLayout.setErrorEnabled(false);
            registerActivity.passwordLayout.setErrorEnabled(false);
            registerActivity.phoneLayout.refreshDrawableState();
            registerActivity.passwordLayout.refreshDrawableState();
            ToastUtil.showToast(registerActivity.getString(R.string.empty_code));
        } else if (StringUtil.isEmptyOrNull(registerActivity.password)) {
            // Password errors also clear the phone error, since reaching this branch means the
            // phone passed both checks.
            registerActivity.passwordLayout.setError(registerActivity.getString(R.string.empty_pwd));
            registerActivity.phoneLayout.setErrorEnabled(false);
            registerActivity.phoneLayout.refreshDrawableState();

        } else if (!ValidateUtils.isValidPassword(registerActivity.password)) {
            registerActivity.passwordLayout.setError(registerActivity.getString(R.string.enter_password));
            registerActivity.phoneLayout.setErrorEnabled(false);
            registerActivity.phoneLayout.refreshDrawableState();

        } else {
            // Both field errors are cleared before the request, so no old message stays visible
            // while it runs.
            registerActivity.phoneLayout.setErrorEnabled(false);
            registerActivity.passwordLayout.setErrorEnabled(false);

            registerActivity.phoneLayout.refreshDrawableState();
            registerActivity.passwordLayout.refreshDrawableState();
            // The button stays disabled until RegisterSubmitCallback re-enables it on failure,
            // which blocks repeat submissions.
            registerActivity.setButtonEnabled(false);
            registerActivity.progressBar.setProgress(50);
            // inviteCode is not validated and is sent as entered, so it may be empty.
            OnlineStudyApi.registerUser(registerActivity, "/api/Register", registerActivity.phone, registerActivity.code,
                    registerActivity.password, registerActivity.inviteCode, new RegisterSubmitCallback(this));
        }
    }

}
