/*
 * Click handler that closes the comment layer by calling its onClosePopu method.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class CommentCloseListener implements View.OnClickListener {
    final CommentLayer layer;
    CommentCloseListener(CommentLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        this.layer.onClosePopu();
    }
}
