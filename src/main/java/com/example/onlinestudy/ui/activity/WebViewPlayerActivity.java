/*
 * Plays a video by loading its play URL in a VideoEnabledWebView and tracks trial watching around
 * it. onCreate reads the intent extras and starts the page load. The first onPageFinished then
 * calls decidePlayMode, which starts a one-second Timer and picks playMode, loading or creating
 * the stored watch record for modes 1 and 2. The time fields and the final methods are
 * package-visible, so the timer task and dialog listener classes built with this activity can use
 * them. onDestroy stops the timer, stores the accumulated time and reports the view.
 */
package com.example.onlinestudy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.PlayInfo;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.model.dbModel.UserTryWatchHistoryModel;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.DialogUtils;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ViewHistoryReporter;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.VideoEnabledWebChromeClient;
import com.example.onlinestudy.widget.VideoEnabledWebView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;

public class WebViewPlayerActivity extends Activity {
    private static final String TAG = "WebPlayerActivityLog";
    // 计时器间隔（毫秒）
    public static int refreshInterval = 1000;
    private VideoEnabledWebView webView;
    private VideoEnabledWebChromeClient webChromeClient;
    private LoadingLayout loadingLayout;
    private String playUrl = "";
    /**
     * Set by the first onPageFinished, so later loads in this WebView neither show the loading
     * view nor run decidePlayMode again.
     */
    private boolean pageLoaded;
    private String videoId;
    private boolean isTrial;
    private boolean canWatchFree;
    private boolean isLoggedIn;
    private int userType;
    private String title;
    private String userId;
    private int sourceType;
    private VideoUrl videoUrl;
    /**
     * startTime and duration come from the alertTime and updateTime extras, and savedTime is the
     * time read from the stored watch record. playedTime is added to savedTime when the record is
     * written in onDestroy.
     */
    int startTime;
    int duration;
    int playedTime;
    int savedTime;
    /**
     * Stays -1 until the first page load finishes; decidePlayMode sets 1, 2 or 3, and
     * refreshLoginState acts only on 4.
     */
    int playMode = -1;
    private Timer refreshTimer;
    private TimerTask refreshTask;
    /**
     * Set only by recordWatchHistory, so it stays null in mode 3, and onDestroy then skips the
     * update.
     */
    private UserTryWatchHistoryModel watchHistory;
    private AlertDialog loginDialog;
    /**
     * Both dialogs are kept so that showLoginDialog and saveProgress skip showing a second copy
     * while one is still on screen.
     */
    private AlertDialog saveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_play);
        initView();
    }

    private void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.fl_loading);
        // 获取从上个页面传过来的参数
        title = getIntent().getStringExtra(ExtraKeys.userId);
        userId = ConfigProvider.getUserPrefs().getUserId();
        sourceType = getIntent().getIntExtra(ExtraKeys.meetType, -1);
        videoUrl = getIntent().getParcelableExtra(ExtraKeys.videoUrl);
        startTime = getIntent().getIntExtra(ExtraKeys.alertTime, 0);
        duration = getIntent().getIntExtra(ExtraKeys.updateTime, 0);
        isTrial = getIntent().getBooleanExtra(ExtraKeys.isFree, false);
        canWatchFree = getIntent().getBooleanExtra(ExtraKeys.isNeedPurchase, false);
        isLoggedIn = ConfigProvider.getUserPrefs().isLoggedIn();
        userType = ConfigProvider.getUserPrefs().getUserType();
        // The videoUrl extra must be present; its ID is the key of the watch record.
        videoId = videoUrl.getID();

        PlayInfo playInfo = videoUrl.getPlayInfo();
        if (playInfo != null) {
            playUrl = playInfo.getPlayUrl().trim();
            playUrl = AppUtils.appendNickName(playUrl, userId);

            // When the final URL contains NickName, the back button gets an 85-pixel top margin;
            // LayoutParams margins are in pixels.
            if (playUrl.contains("NickName")) {
                ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
                params.topMargin = 85;
                ivBack.setLayoutParams(params);
            }
        }

        webView = (VideoEnabledWebView) findViewById(R.id.webView);
        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // The chrome client is given both layouts, the loading view and the WebView; OnBack later
        // asks it whether the video is fullscreen.
        webChromeClient = new WebPlayerChromeClient(this, nonVideoLayout, videoLayout, loadingView, webView);
        webChromeClient.setOnToggledFullscreen(new WebPlayerFullscreenListener(this));
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new PlayerWebViewClient());
        webView.loadUrl(playUrl);
    }

    /**
     * Starts the usage timer first, then tests the branches in order. Example: isTrial false,
     * canWatchFree true, logged in, userType 2 and a video not marked TRY_STATUS skip the first
     * two branches and get mode 2. userType 5 gets mode 3 unless the first branch already matched.
     */
    private void decidePlayMode() {
        startTimers();

        if (isTrial && !isLoggedIn){
            playMode = 1;
            recordWatchHistory();
        }
        else if (userType == 5 || videoUrl.getIsTry() == VideoUrl.TRY_STATUS){
            playMode = 3;
        }
        else if (!isTrial && canWatchFree && isLoggedIn){
            playMode = 2;
            recordWatchHistory();
        }
        else {
            playMode = 3;
        }
    }

    /**
     * Looks up LitePal rows whose videoID equals videoId. When rows exist, each matching row
     * overwrites watchHistory and savedTime, so the last one wins. When there are none, a new row
     * with time 0 is saved and savedTime keeps its current value.
     */
    private void recordWatchHistory(){
        List<UserTryWatchHistoryModel> recordList = DataSupport.where("videoID = ?", videoId)
                .find(UserTryWatchHistoryModel.class);

        if (recordList != null && recordList.size() > 0) {
            for (UserTryWatchHistoryModel model : recordList) {
                if (StringUtil.isEqual(videoId, model.getVideoID())) {
                    Log.d(TAG, "model---query---" + model.toString());
                    watchHistory = model;
                    savedTime = model.getTime();
                }
            }
        } else {
            UserTryWatchHistoryModel model = new UserTryWatchHistoryModel();
            model.setVideoID(videoId);
            model.setTime(0);
            model.save();
            watchHistory = model;
            Log.d(TAG, "model---insert---" + watchHistory.toString());
        }
    }

    /**
     * Cancels both objects and clears them so that startTimers builds new ones, because a
     * cancelled java.util.Timer cannot schedule again and a TimerTask cannot be scheduled twice.
     */
    final void stopTimers() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Each call builds a new Timer and WebPlayerUsageTimerTask and runs the task at once, then
     * every refreshInterval ms (1000 by default).
     */
    final void startTimers() {
        refreshTimer = null;
        refreshTask = null;
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        if (refreshTask == null) {
            refreshTask = new WebPlayerUsageTimerTask(this);
        }
        if (refreshTimer != null && refreshTask != null) {
            refreshTimer.schedule(refreshTask, 0, refreshInterval);
        }
    }

    /**
     * Repeated calls while the dialog is showing do nothing. Otherwise it shows the trial-ended
     * dialog, stores startTime in the watch record and stops the timer; watchHistory must be
     * non-null here, which holds in modes 1 and 2.
     */
    final void saveProgress(){
        if (saveDialog == null || !saveDialog.isShowing()){
            saveDialog = DialogUtils.showTrialEndedDialog(this);
            watchHistory.setTime(startTime);
            watchHistory.update(watchHistory.getID());
            stopTimers();
            Log.d(TAG, "model---update---" + watchHistory.toString());
        }
    }

    /**
     * Shows at most one login prompt at a time. Back and outside taps cannot dismiss it, so the
     * user must choose one of its two buttons, which are handled by WebPlayerLoginPromptListener
     * and WebPlayerAlertConfirmListener.
     */
    final void showLoginDialog(){
        if (loginDialog == null || !loginDialog.isShowing()){
            loginDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                    .setTitle("温馨提示").setMessage("请登录后继续观看")
                    .setPositiveButton("去登录", new WebPlayerLoginPromptListener(this))
                    .setNegativeButton("继续观看", new WebPlayerAlertConfirmListener(this)).create();
            loginDialog.setCancelable(false);
            loginDialog.setCanceledOnTouchOutside(false);
            loginDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimers();

        //非试看模式，更新试看记录时间
        if (!isTrial && watchHistory != null) {
            // Saved plus played time: for example, 120 saved and 45 played stores 165.
            watchHistory.setTime(savedTime + playedTime);
            //更新试看记录中的时间
            watchHistory.update(watchHistory.getID());
        }

        //播放结束上报信息
        ViewHistoryReporter.reportViewHistory(this, playedTime, title, sourceType, videoUrl);
        playedTime = 0;
    }

    /**
     * The extra keys here must match the ones initView reads: title goes under userId, startPoint
     * under alertTime, duration under updateTime, and meetResourceType becomes sourceType.
     */
    public static void start(Context context, int meetResourceType, String title, VideoUrl videoURL,
                             boolean isFree, boolean isNeedPurchase, int startPoint, int duration) {
        Intent i = new Intent(context, WebViewPlayerActivity.class);
        i.putExtra(ExtraKeys.meetType, meetResourceType);
        i.putExtra(ExtraKeys.userId, title);
        i.putExtra(ExtraKeys.videoUrl, videoURL);
        i.putExtra(ExtraKeys.isFree, isFree);
        i.putExtra(ExtraKeys.isNeedPurchase, isNeedPurchase);
        i.putExtra(ExtraKeys.alertTime, startPoint);
        i.putExtra(ExtraKeys.updateTime, duration);
        context.startActivity(i);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
        // Login state is read again because it can change while another screen is in front.
        refreshLoginState();
    }

    private void refreshLoginState(){
        isLoggedIn = ConfigProvider.getUserPrefs().isLoggedIn();
        // Restarts the timer only when playMode is 4, the user is still logged out, and the login
        // dialog exists but is hidden.
        if (playMode == 4 && !isLoggedIn && loginDialog != null && !loginDialog.isShowing()){
            startTimers();
        }
    }

    /**
     * Back handler for the view: it leaves fullscreen video first if it is showing, and otherwise
     * behaves like the system back.
     */
    public void OnBack(View view) {
        if (webChromeClient.isVideoFullscreen()){
            webChromeClient.onHideCustomView();
        }
        else {
            super.onBackPressed();
        }
    }

    private class PlayerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!pageLoaded){
                loadingLayout.showContent();
                decidePlayMode();
            }
            pageLoaded = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!pageLoaded){
                loadingLayout.showLoading();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This callback also fires for subresource errors; only the page's own failure
            // switches the screen to the error view.
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                loadingLayout.showError();
            }
        }
    }
}
