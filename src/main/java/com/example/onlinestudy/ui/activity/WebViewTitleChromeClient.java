/*
 * Sets the activity title to each page title the web view reports, after the default
 * WebChromeClient handling has run.
 */
package com.example.onlinestudy.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewTitleChromeClient extends WebChromeClient {
    private final WebViewActivity activity;

    WebViewTitleChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.setTitle(title);
    }
}
