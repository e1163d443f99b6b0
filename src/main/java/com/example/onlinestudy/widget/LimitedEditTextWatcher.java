/*
 * Rolls an edit back when it pushes the text past the field's line limit or character limit.
 * beforeTextChanged saves the old text and the start index of the edit. afterTextChanged then
 * checks the result against editText.maxLines and maxCharacters, restores the saved text and shows
 * a toast.
 */
package com.example.onlinestudy.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class LimitedEditTextWatcher implements TextWatcher {
    private String previousText;

    private int selectionStart;
    final LimitedEditText editText;

    LimitedEditTextWatcher(LimitedEditText editText) {
        this.editText = editText;
        this.selectionStart = 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
        selectionStart = start;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached while it may call setText, so restoring the text does not
        // re-enter this watcher; it is attached again at the end.
        editText.removeTextChangedListener(this);
        if (editText.getLineCount() > editText.maxLines) {
            editText.setText(previousText);
            // The cursor goes back to where the rejected edit began.
            editText.setSelection(selectionStart);
            Toast.makeText(editText.context, "文字过多", Toast.LENGTH_LONG).show();
        }

        String txt = s.toString();
        if (txt.length() > editText.maxCharacters) {
            editText.setText(previousText);
            editText.setSelection(selectionStart);
            Toast.makeText(editText.context, "text too long", Toast.LENGTH_SHORT).show();
        }
        editText.addTextChangedListener(this);
    }
}
