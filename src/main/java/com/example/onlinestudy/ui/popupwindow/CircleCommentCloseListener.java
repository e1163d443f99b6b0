/*
 * Forwards every click straight to the comment popup's close routine, so all closing behavior
 * stays in the popup.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class CircleCommentCloseListener implements View.OnClickListener {
    final CircleCommentPopu popup;

    CircleCommentCloseListener(CircleCommentPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.onClosePopu();
    }
}
