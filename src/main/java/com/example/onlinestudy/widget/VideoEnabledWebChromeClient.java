/*
 * Handles a page's request to show a video full screen. onShowCustomView hides the normal page
 * view, puts the supplied video view into the full-screen container and records it with its
 * callback. onHideCustomView undoes those steps and tells the web view that the custom view is
 * gone. isVideoFullscreen guards the hide path so it runs only after a show. When JavaScript is
 * on, showing also injects a script that adds an ended listener to the page's first video element,
 * calling the web view's JavaScript interface.
 */
package com.example.onlinestudy.widget;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * 网页视频全屏：全屏时隐藏页面内容、把视频 View 放进全屏容器，退出时还原；状态变化通知 {@link FullscreenListener}
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /**
     * 进入/退出全屏的回调
     */
    public interface FullscreenListener {
        void onFullscreenToggle(boolean isFullscreen);
    }

    /**
     * 给页面中的视频加上播放结束的监听，结束时调用 Java 的 notifyVideoEnd
     */
    private static final String JS_HOOK_VIDEO_END = "javascript:(function(){"
            + "var v=document.getElementsByTagName('video')[0];"
            + "if(v&&!v._endHooked){v._endHooked=true;"
            + "v.addEventListener('ended',function(){" + VideoEnabledWebView.JS_INTERFACE_NAME + ".notifyVideoEnd();});}"
            + "})()";

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;
    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private FullscreenListener fullscreenListener;

    /**
     * @param activityNonVideoView 非全屏时显示的页面内容
     * @param activityVideoView    全屏视频的容器
     * @param loadingView          视频加载时显示的 View，可为 null
     * @param webView              所在的 WebView
     */
    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView,
                                       VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Views that are not a FrameLayout are ignored, so no state changes and a later hide
        // returns early.
        if (!(view instanceof FrameLayout)) {
            return;
        }
        isVideoFullscreen = true;
        videoView = view;
        videoViewCallback = callback;
        activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        // The hook is injected only when JavaScript is enabled on the web view, since the script
        // needs it.
        if (webView != null && webView.getSettings().getJavaScriptEnabled()) {
            webView.loadUrl(JS_HOOK_VIDEO_END);
        }
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenToggle(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Only a view that was actually shown is taken down; repeated hide calls return here.
        if (!isVideoFullscreen) {
            return;
        }
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        activityNonVideoView.setVisibility(View.VISIBLE);
        // Tells the web view that the host has dismissed the custom view.
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        // References are cleared so the video view and callback are not held after leaving full
        // screen.
        isVideoFullscreen = false;
        videoView = null;
        videoViewCallback = null;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenToggle(false);
        }
    }

    /**
     * 视频缓冲时显示的 View
     */
    @Override
    public View getVideoLoadingProgressView() {
        // The supplied view is made visible on every call before it is returned; without one, the
        // platform default is used.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
