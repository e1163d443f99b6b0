/*
 * Adds nothing to VideoEnabledWebChromeClient except a reference to the activity. The superclass
 * gets the normal view, the video view, the loading view and the web view, while progress
 * callbacks are overridden to do nothing.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.onlinestudy.widget.VideoEnabledWebChromeClient;
import com.example.onlinestudy.widget.VideoEnabledWebView;

class WebPlayerChromeClient extends VideoEnabledWebChromeClient {
    private final WebViewPlayerActivity activity;

    WebPlayerChromeClient(WebViewPlayerActivity activity, View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        super(activityNonVideoView, activityVideoView, loadingView, webView);
        this.activity = activity;
    }

    /**
     * Left empty and without a call to super, so load progress changes have no effect here.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
