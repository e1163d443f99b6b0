/*
 * Watches a text field for NewAccountActivity and, after each edit, sets whether that activity's
 * sendButton is enabled. The two earlier callbacks do nothing.
 */
package com.example.onlinestudy.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The submit button is enabled only while a name is entered.
 */
class NameTextWatcher implements TextWatcher {
    final NewAccountActivity activity;

    NameTextWatcher(NewAccountActivity activity) {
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
        // The text is trimmed first, so input of only spaces counts as empty and keeps the button
        // disabled.
        activity.sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
