/*
 * Toggles the web content between expanded and collapsed by calling the page's window.open_close
 * script, with 1 when the content is currently expanded and 0 otherwise. It also swaps the status
 * label and flips expandStatus.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.R;

class WebViewExpandListener implements View.OnClickListener {
    final WebViewLayer layer;
    WebViewExpandListener(WebViewLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        if (this.layer.expandStatus) {
            // Loading a javascript: URL runs the script in the page already shown, so open_close
            // must be defined there.
            this.layer.mWebViewContent.loadUrl("javascript:window.open_close(1)");
            this.layer.mTvStatus.setText(this.layer.mContext.getString(R.string.open_1));
            this.layer.expandStatus = false;
        } else {
            this.layer.mWebViewContent.loadUrl("javascript:window.open_close(0)");
            this.layer.mTvStatus.setText(this.layer.mContext.getString(R.string.close));
            this.layer.expandStatus = true;
        }
    }
}
