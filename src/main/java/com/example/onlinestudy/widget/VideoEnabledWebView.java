/*
 * A web view that turns on JavaScript and registers a bridge object under JS_INTERFACE_NAME in
 * every constructor, and remembers the VideoEnabledWebChromeClient passed to setWebChromeClient.
 * The script injected by that client calls notifyVideoEnd on the bridge, which posts
 * HideCustomViewTask to the main thread.
 */
package com.example.onlinestudy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 支持网页视频全屏的 WebView：配合 {@link VideoEnabledWebChromeClient}，
 * 网页中的视频播放结束时由 JS 通知退出全屏
 */
public class VideoEnabledWebView extends WebView {

    /**
     * 提供给网页 JS 调用的对象，名为 {@link #JS_INTERFACE_NAME}
     */
    public static class VideoEnabledWebChromeClientHolder {
        /**
         * Back reference handed to the posted task.
         */
        final VideoEnabledWebView webView;

        VideoEnabledWebChromeClientHolder(VideoEnabledWebView webView) {
            this.webView = webView;
        }

        /**
         * 视频播放结束（JS 线程调用），回到主线程退出全屏
         */
        @JavascriptInterface
        public void notifyVideoEnd() {
            // JavaScript interface methods are called off the main thread, so the work is posted
            // to the main looper.
            new Handler(Looper.getMainLooper()).post(new HideCustomViewTask(this));
        }
    }

    /**
     * The injected end-of-video script reads this constant, so the bridge name and the script
     * always match.
     */
    static final String JS_INTERFACE_NAME = "_VideoEnabledWebView";

    VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
        addJavascriptInterface();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addJavascriptInterface();
    }

    /**
     * 网页视频和结束通知都依赖 JS
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void addJavascriptInterface() {
        getSettings().setJavaScriptEnabled(true);
        // Registered in every constructor so the bridge exists before any page loads.
        addJavascriptInterface(new VideoEnabledWebChromeClientHolder(this), JS_INTERFACE_NAME);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Only a VideoEnabledWebChromeClient is remembered; other clients are still installed but
        // leave the stored one unchanged.
        if (client instanceof VideoEnabledWebChromeClient) {
            this.videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }
        super.setWebChromeClient(client);
    }
}
