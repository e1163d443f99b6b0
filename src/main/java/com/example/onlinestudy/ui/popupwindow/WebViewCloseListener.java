/*
 * Click handler that closes the web view layer through its onClosePopu method.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
    final WebViewLayer layer;
    WebViewCloseListener(WebViewLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        this.layer.onClosePopu();
    }
}
