package com.example.onlinestudy.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * A changed phone number no longer matches the account that was checked, so the name and
 * password section is hidden and emptied until the new number is checked.
 */
class PhoneTextWatcher implements TextWatcher {
    final NewAccountActivity activity;

    PhoneTextWatcher(NewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.passwordLayout.getVisibility() == View.VISIBLE) {
            activity.passwordLayout.setVisibility(View.GONE);
            activity.clearInputs();
        }
    }
}
