/*
 * Shows a bottom panel that hosts a web page with a title, a close icon and, for one video number,
 * an expand or collapse label. initNetData stores the title, URL, close listener and video number,
 * then calls iniData. iniData configures the web view, registers two JavaScript bridges and loads
 * the URL. The inner web client drives the loading layout: loading when a page starts, content
 * when it finishes, and error when the main frame fails. Closing loads a blank page, slides the
 * panel out and notifies the listener.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.callback.CloseListener;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.JumpAppInterface;
import com.example.onlinestudy.util.WebJsBridge;
import com.example.onlinestudy.widget.LoadingLayout;

public class WebViewLayer extends LinearLayout {
    private static final String TAG = "WebViewLayer";
    Context mContext;
    private String url;
    private String titlte;
    private CloseListener listener;
    private TextView mTvTitle;
    TextView mTvStatus;
    private ImageView mIvClose;
    private LoadingLayout mFlLoading;
    WebView mWebViewContent;
    /**
     * Passed in by the caller; only the value 5 makes the status label visible.
     */
    private int VideoNo;

    public WebViewLayer(Context context) {
        super(context);
        initView(context);
    }

    public WebViewLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebViewLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.popu_webview, this);
        mFlLoading = ((LoadingLayout) findViewById(R.id.fl_loading));
        mTvTitle = ((TextView) findViewById(R.id.tv_title));
        mTvStatus = ((TextView) findViewById(R.id.tv_status));
        mIvClose = ((ImageView) findViewById(R.id.iv_close));
        mWebViewContent = ((WebView) findViewById(R.id.wb_content));
    }

    /**
     * Runs on each initNetData call after the fields are stored, because it reads the title, URL
     * and video number.
     */
    private void iniData() {

        if (VideoNo == 5) {
            mTvStatus.setVisibility(VISIBLE);
            setStatusText();
        } else {
            mTvStatus.setVisibility(GONE);
        }
        // Remote debugging of web contents is turned on only on KitKat or later, where this API
        // exists, and only when the app is debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings settings = mWebViewContent.getSettings();
        mWebViewContent.setWebViewClient(new WebViewClient());
        // With caching off, each load fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");

        // Appends a fixed token to the web view's default user agent string.
        String UA = mWebViewContent.getSettings().getUserAgentString() + " Rong/2.0";
        mWebViewContent.getSettings().setUserAgentString(UA);

        mWebViewContent.getSettings().setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Replaces the plain client set earlier; this client is the one that updates the loading
        // layout.
        mWebViewContent.setWebViewClient(new MyWebviewCient());


        mWebViewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Pages reach these two objects from JavaScript under the names OpenLinkH5 and
        // FileDownload.
        mWebViewContent.addJavascriptInterface(new JumpAppInterface(mContext), "OpenLinkH5");

        WebJsBridge webJsBridge = new WebJsBridge(mContext);
        mWebViewContent.addJavascriptInterface(webJsBridge, "FileDownload");
        mTvTitle.setText(titlte);
        Log.e(TAG, url);
        mWebViewContent.loadUrl(url);
        // The click handlers are attached again on every initNetData call, after the load has
        // started.
        mTvStatus.setOnClickListener(new WebViewExpandListener(this));
        mIvClose.setOnClickListener(new WebViewCloseListener(this));
    }

    /**
     * Entry point for callers; iniData needs all four values stored before it runs.
     */
    public void initNetData(String titlte, String url, CloseListener listener, int videoNo) {
        this.titlte = titlte;
        this.url = url;
        this.listener = listener;
        this.VideoNo = videoNo;
        iniData();
    }

    /**
     * The panel starts expanded; setStatusText picks the label from this flag.
     */
    boolean expandStatus = true;

    /**
     * Shows the close label while expanded and the open label while collapsed.
     */
    private void setStatusText() {
        if (expandStatus) {
            mTvStatus.setText(mContext.getString(R.string.close));
        } else {
            mTvStatus.setText(mContext.getString(R.string.open_1));
        }
    }

    /**
     * Web client that mirrors page progress into the loading layout.
     */
    public class MyWebviewCient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mFlLoading.showContent();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mFlLoading.showLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources are ignored; only a failed main page shows the error
            // state.
            if (request.isForMainFrame()) {
                mFlLoading.showError();
            }
        }
    }

    /**
     * Loading about:blank replaces the current page before the panel slides out; the close
     * listener must have been set by initNetData.
     */
    final void onClosePopu() {
        if (this.getVisibility() == View.VISIBLE) {
            mWebViewContent.loadUrl("about:blank");
            AnimUtil.slideOutToBottom(this);
            listener.onClose();
        }
    }
}
