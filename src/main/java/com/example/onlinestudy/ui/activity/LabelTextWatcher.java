package com.example.onlinestudy.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the suggestion list by the typed text: the rows show the loaded tags whose keyword
 * contains it (all of them for empty text).
 */
class LabelTextWatcher implements TextWatcher {
    final AddLableActivity activity;

    LabelTextWatcher(AddLableActivity activity) {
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
        activity.suggestionAdapter.setTags(activity.filterTags(s.toString().trim()));
    }
}
