package com.example.onlinestudy.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.example.onlinestudy.ui.activity.WebViewActivity;

/**
 * 用于JAVASCRIPT调用安卓: pages call OpenLinkH5.OpenLinkH5(url) to open a link in the app's web
 * screen.
 */
public class JumpAppInterface {

    private Context context;

    public JumpAppInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void OpenLinkH5(String url) {
        if (!StringUtil.isEmptyOrNull(url)) {
            WebViewActivity.launch(context, url);
        }
    }
}
