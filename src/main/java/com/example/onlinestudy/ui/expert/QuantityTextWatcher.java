/*
 * Tidies the purchase dialog's quantity text after each edit: leading zeros become a single 1, and
 * the cursor moves to the end.
 */
package com.example.onlinestudy.ui.expert;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.onlinestudy.util.StringUtil;

class QuantityTextWatcher implements TextWatcher{

    QuantityTextWatcher(PurchaseQuantityDialogFragment fragment){
        this.fragment = fragment;
    }
    final PurchaseQuantityDialogFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = fragment.countEditText.getText().toString().trim();
        if (StringUtil.isZeroPrefixed(string)) {
             // For example, "007" becomes "17" and "0" becomes "1". setText fires this watcher
             // again, but the new text no longer begins with 0.
             string = string.replaceAll("^(0+)", "1");
            fragment.countEditText.setText(string);
        }
        fragment.countEditText.setSelection(fragment.countEditText.getText().toString().length());
    }
}
