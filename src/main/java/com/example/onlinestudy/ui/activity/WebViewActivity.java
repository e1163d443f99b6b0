/*
 * Shows a web page whose URL arrives as an intent extra, with JavaScript on, caching off and an
 * extra user-agent suffix. initData reads the extras and user id, then initWebView sets up the
 * view and starts loading. MyWebViewClient switches the loading layout to loading when a page
 * starts, content when it finishes and error when the main frame fails. When started with
 * isFromLaunchPage true, back opens MainActivity and finishes this screen.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.config.UserPrefs;
import com.example.onlinestudy.widget.LoadingLayout;

public class WebViewActivity extends BaseToolBarActivity {


    private LoadingLayout loadingLayout;
    private WebView webView;
    private String url;
    private String userToken;
    /**
     * The chrome client is built with the activity when the field is initialised.
     */
    WebChromeClient chromeClient = new WebViewTitleChromeClient(this);
    private boolean fromLaunchPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initData();
    }

    private void initData() {
        // The URL must be set through launch or launchWithFlag, since loadUrl uses it as is.
        url = getIntent().getStringExtra(ExtraKeys.webViewUrl);
        UserPrefs userPrefs = ConfigProvider.getUserPrefs();
        // userToken holds the user id, not a separate token.
        userToken = userPrefs.getUserId();
        loadingLayout = (LoadingLayout) findViewById(R.id.fl_loading);
        webView = (WebView) findViewById(R.id.wb_content);
        // Missing flag means false, so plain launch never redirects on back.
        fromLaunchPage = getIntent().getBooleanExtra("isFromLaunchPage", false);
        initWebView();
    }


    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(chromeClient);
        // LOAD_NO_CACHE makes every load fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用JS脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        //添加客户端支持
        String userAgentString = webView.getSettings().getUserAgentString() + " Rong/2.0";
        webView.getSettings().setUserAgentString(userAgentString);

        // 设置WebView是否支持缩放
        webView.getSettings().setSupportZoom(true);

        // 设置WebView是否保存表单数据
        webSettings.setSaveFormData(true);

        // Wide viewport plus overview mode scale the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The client goes in before loadUrl so the first page's start and finish update the
        // loading layout.
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl(url);
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ExtraKeys.webViewUrl, url);
        context.startActivity(intent);
    }

    /**
     * @param isFromLaunchPage 是否来自启动页，来自启动页点击返回按钮会进入首页
     */
    public static void launchWithFlag(Context context, String url, boolean isFromLaunchPage) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ExtraKeys.webViewUrl, url);
        intent.putExtra("isFromLaunchPage", isFromLaunchPage);
        context.startActivity(intent);
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingLayout.showContent();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingLayout.showLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts or other subresources leave the page shown; only a
            // main-frame failure shows the error view.
            if (request.isForMainFrame()) {
                loadingLayout.showError();
            }
        }
    }

    public static final boolean DEBUG_ENABLED = true;

    @Override
    public void onBackPressed() {
        // With the flag set, MainActivity is started and this screen finished before the default
        // back handling runs.
        if (fromLaunchPage) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // With the flag set, the back key is consumed here and returns true; every other key and
        // case goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromLaunchPage) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
