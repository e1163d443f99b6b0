/*
 * Focuses a view and asks the InputMethodManager to show the soft keyboard for it, wrapped as a
 * Runnable so it can run at a later time.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MaterialHomeSearchViewShowKeyboardRunnable implements Runnable {
    final MaterialHomeSearchView searchView;
    final View view;

    MaterialHomeSearchViewShowKeyboardRunnable(MaterialHomeSearchView searchView, View view) {
        this.searchView = searchView;
        this.view = view;
    }

    @Override
    public void run() {
        // On API level 10 and below, a view that already has focus is cleared first, so the
        // requestFocus call below starts from an unfocused state.
        if (Build.VERSION.SDK_INT <= 10 && view.hasFocus()) {
            view.clearFocus();
        }
        view.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(view, 0);
    }
}
