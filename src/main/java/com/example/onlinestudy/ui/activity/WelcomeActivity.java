/*
 * Splash screen that decides where the app goes next. onCreate clears old trial-watch records, and
 * a launch from a link hands off straight to VideoPlayActivity. Each gain of window focus either
 * requests the launch page, when a network is available, or posts a WelcomeSkipRunnable after 500
 * ms; losing focus cancels pending posts and the countdown. playLogoAnimation shrinks and lowers
 * the logo and sets the ad duration, and startSkipCountdown then runs a skip timer whose finish
 * opens MainActivity.
 */
package com.example.onlinestudy.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.okhttp.NetworkUtils;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.model.LaunchPageData;
import com.example.onlinestudy.model.dbModel.UserTryWatchHistoryModel;
import com.example.onlinestudy.util.DensityUtil;
import com.example.onlinestudy.util.SharedPrefHelper;

import org.litepal.crud.DataSupport;

public class WelcomeActivity extends Activity {
    private static final String TAG = "WelcomeActivity";
    ImageView adView;
    private TextView skipView;

    private View welcomeLayout;
    private ImageView logoView;
    /**
     * Must be set before playLogoAnimation runs, because that method reads its spark time.
     */
    LaunchPageData launchPageData;
    SkipCountDownTimer skipTimer;
    private final Handler skipHandler = new Handler();

    private final int DISPLAY_DURATION = 800;
    private final int ZERO = 0;
    /**
     * Countdown length in ms for the skip timer, set in playLogoAnimation.
     */
    private long adDuration = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        //初始化view
        welcomeLayout = findViewById(R.id.welcome_lay);
        logoView = (ImageView) findViewById(R.id.iv_logo);
        adView = (ImageView) findViewById(R.id.iv_ad);
        skipView = (TextView) findViewById(R.id.enter);
        skipView.setOnClickListener(new WelcomeClickListener(this));

        // 清理试看记录，点击进去应用一个星期清空一次试看记录
        clearExpiredHistory();

        // 呼起app
        handleDeepLink();
    }

    final void enterMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void clearExpiredHistory() {
        long openTime = SharedPrefHelper.getLong2(this, "app_open_time");
        // The week check below uses openTime as it was read, so with a value of 0 the difference
        // is the whole epoch in milliseconds and every record is deleted.
        if (openTime <= 0) {
            SharedPrefHelper.putLong(this, "app_open_time", System.currentTimeMillis());
        }

        // 一周（毫秒）
        if (System.currentTimeMillis() - openTime >= 604800000L) {
            DataSupport.deleteAll(UserTryWatchHistoryModel.class);
        }
    }

    private void handleDeepLink() {
        Uri deepLinkData = getIntent().getData();
        if (deepLinkData != null) {
            // getQueryParameter returns null for a missing parameter, and that null is what gets
            // passed on in the extras.
            String meetId = deepLinkData.getQueryParameter("meetingid");
            String hpId = deepLinkData.getQueryParameter("videoid");

            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra(VideoPlayActivity.MEET_ID_KEY, meetId);
            intent.putExtra(ExtraKeys.videoId, hpId);
            intent.putExtra(ExtraKeys.fromWap, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // This runs on every focus gain, so returning to this screen can request the launch
            // page again.
            if (NetworkUtils.isNetworkAvailable(WelcomeActivity.this)) {
                loadLaunchPage();
            } else {
                // Clearing the handler first keeps only one skip runnable pending, even after
                // several focus changes.
                skipHandler.removeCallbacksAndMessages(null);
                skipHandler.postDelayed(new WelcomeSkipRunnable(this), 500L);
            }
        }
        else {
            // On focus loss, the pending skips and the countdown stop, so nothing navigates while
            // another window is on top.
            skipHandler.removeCallbacksAndMessages(null);
            logoView.setVisibility(View.INVISIBLE);
            if (skipTimer != null){
                skipTimer.cancel();
            }
        }

    }

    final void playLogoAnimation() {
        //启动 logo 动画
        logoView.setVisibility(View.VISIBLE);
        // Scales the logo to 72% on both axes while moving its Y from its current bottom edge to
        // 75 dp above the layout bottom. None of the three animators is chained to another, so all
        // start together and last DISPLAY_DURATION, 800 ms.
        ObjectAnimator fadeOutX = ObjectAnimator.ofFloat(logoView, "scaleX", 1.0f, 0.72f);
        ObjectAnimator fadeOutY = ObjectAnimator.ofFloat(logoView, "scaleY", 1.0f, 0.72f);
        int bottom = welcomeLayout.getBottom() - DensityUtil.dp2px(this, 75);
        ObjectAnimator fadeOutYD = ObjectAnimator.ofFloat(logoView, "Y", logoView.getBottom(),
                bottom);

        Log.e(TAG, bottom + "");
        fadeOutYD.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeOutX).with(fadeOutY);
        animatorSet.play(fadeOutYD);
        animatorSet.setDuration(DISPLAY_DURATION);
        animatorSet.start();
        // Spark time is in seconds: 3 gives 3000 ms, and zero or a negative value gives 0.
        adDuration = launchPageData.getSparkTime() > 0 ? launchPageData.getSparkTime() * 1000 : 0L;
        animatorSet.addListener(new WelcomeImageAnimationListener(this));
    }

    final void startSkipCountdown(){
        skipView.setVisibility(View.VISIBLE);
        // Ticks once a second; with adDuration 0, CountDownTimer.start calls onFinish at once and
        // goes straight to MainActivity.
        skipTimer = new SkipCountDownTimer(adDuration, 1000);
        skipTimer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //在欢迎页面，点击back键不跳转。
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class SkipCountDownTimer extends CountDownTimer {
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds left; for example, 2999 ms reads as 2.
            String left = "跳过(" + millisUntilFinished / 1000 + ")";
            skipView.setText(left);
        }

        @Override
        public void onFinish() {
            skipView.setText("正在跳转");
            enterMain();
            cancel();
        }
    }

    void loadLaunchPage() {
        ParamsMap params = new ParamsMap();
        // Requests the launch page for os=android; LaunchPageCallback receives the result.
        params.put("os", "android");
        OnlineStudyApi.getLaunchPage(this, "/api/GetLaunchPage", params, new LaunchPageCallback(this));
    }
}
