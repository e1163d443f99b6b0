/*
 * Click handler for the register screen's send-code button. It reads the phone and password fields
 * into the activity and checks the phone number. Only for a valid number does it disable the
 * button, show a loading dialog and request an SMS code through OnlineStudyApi.
 * RegisterSendCodeCallback receives the result and reaches the activity through this listener's
 * registerActivity field.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ValidateUtils;

class RegisterSendCodeListener implements View.OnClickListener{
    final RegisterActivity registerActivity;

    RegisterSendCodeListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        SystemUtil.hideKeyboard(registerActivity);
        // The values are stored in the activity's fields, so later steps read them from there
        // instead of from the inputs.
        registerActivity.phone = registerActivity.phoneInput.getText().toString().trim();
        registerActivity.password = registerActivity.passwordInput.getText().toString();
        // An empty phone and a malformed phone both show an error on phoneLayout and send nothing.
        // The malformed case returns early; the empty case ends because the request sits in the
        // else branch.
        if (StringUtil.isEmptyOrNull(registerActivity.phone)) {
            registerActivity.phoneLayout.setErrorEnabled(true);
            registerActivity.phoneLayout.setError(registerActivity.getString(R.string.empty_phone));
            registerActivity.phoneLayout.refreshDrawableState();

        } else {
            if (!ValidateUtils.isPhoneNumber(registerActivity.phone)) {
                registerActivity.phoneLayout.setErrorEnabled(true);
                registerActivity.phoneLayout.setError(registerActivity.getString(R.string.enter_correct_phone));
                registerActivity.phoneLayout.refreshDrawableState();
                return;
            }
            // Clearing the error before the request removes a message left by an earlier failed
            // attempt.
            registerActivity.phoneLayout.setErrorEnabled(false);
            registerActivity.phoneLayout.refreshDrawableState();
            // The button stays disabled until a callback re-enables it, which blocks repeat
            // requests while one is pending. RegisterSendCodeCallback re-enables it on failure.
            registerActivity.setButtonEnabled(false);
            LoadingDialog.show(registerActivity);
            OnlineStudyApi.sendSmsCode(registerActivity, "/api/SmsIdentifyingCodeByGet", registerActivity.phone, new RegisterSendCodeCallback(this));
        }
    }
}
