/*
 * Closes the owner's popup window when a back key event reaches the view this listener is set on.
 */
package com.example.onlinestudy.ui.popupwindow.position;

import android.view.KeyEvent;
import android.view.View;

class KeyDismissListener implements View.OnKeyListener {

    final PopupPositioner owner;

    KeyDismissListener(PopupPositioner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.popupWindow.dismiss();
        }

        // Returning false leaves the event unconsumed for other handlers.
        return false;
    }
}
