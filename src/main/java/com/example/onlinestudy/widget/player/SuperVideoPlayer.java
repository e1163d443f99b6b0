/*
 * Wraps a TXLivePlayer in a RelativeLayout with a video surface, a MediaController bar, a loading
 * indicator and a volume/brightness overlay, and plays items from a list of course schedules.
 * loadMultipleVideo records the pricing limits, the login state and any stored trial-watch row,
 * then isInitPlayer hands the lists to the controller. setPlayVideo then either opens
 * WebViewPlayerActivity for H5 items or configures and starts the native player. Progress events
 * in onPlayEvent update the controller, count watched seconds in userSeeTime and call
 * queryTryWatchTime, which pauses and shows a login or purchase dialog once a trial limit is
 * passed. Touches toggle the controller and, outside portrait mode, adjust brightness or volume.
 * setVideoPlayCallback, addViewHistoryListener and setWindow must be called before playback, item
 * switches and landscape gestures respectively, because those paths use their values without null
 * checks.
 */
package com.example.onlinestudy.widget.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.okhttp.NetworkUtils;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.ScheduleStatus;
import com.example.onlinestudy.callback.VideoPlayerListener;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.util.DensityUtil;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.model.PlayInfo;
import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoPlayInfo;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.model.dbModel.UserTryWatchHistoryModel;
import com.example.onlinestudy.ui.activity.WebViewPlayerActivity;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 腾讯云视频播放器
 */
public class SuperVideoPlayer extends RelativeLayout implements ITXLivePlayListener {
    /**
     * Receives start, finish, pause and controller-visibility notifications; it is called without
     * null checks, so it must be set before playback starts or the controller is first toggled.
     */
    VideoPlayCallback mVideoPlayCallback;
    Context mContext;
    GestureDetector mGestureDetector;
    MediaController mMediaController;
    private boolean isLoading;
    private boolean isPlayFinished;
    /**
     * Set when the user seeks through the controller; while it is true, progress events stop
     * adding to userSeeTime, and queryTryWatchTime aligns the next login prompt to the current
     * minute.
     */
    boolean isUserSeek;
    /**
     * True while the seek bar is being dragged; progress events are ignored until seekTo clears
     * it.
     */
    boolean startSeek;
    private final int MSG_CONTROLLER = 10;
    /**
     * Delay in milliseconds before a shown controller hides itself.
     */
    private final int TIME_DISMISS_CONTROLLER = 5000;
    View mVolumeBrightnessLayout;
    private TXCloudVideoView mSurfaceView;
    TXLivePlayer mLivePlayer;
    private int mPlayType = 4; // play type 点播 ：4
    /**
     * Written by checkPlayUrl; setPlayerConfig starts playback only when it is true.
     */
    private boolean mIsPlayUrlValid;
    private View mProgressBarView;
    private ImageView mOperationBg;
    private ImageView mOperationPercent;
    private AudioManager mAudioManager;
    // 当前的页面模式
    public PageType mPageType = PageType.PORTRAIT;
    private Animation controllerEnterAnim;
    /**
     * 最大声音
     */
    private int mMaxVolume;
    /**
     * 当前声音
     */
    private int mVolume = -1;
    /**
     * 当前亮度
     */
    private float mBrightness = -1f;
    /**
     * 点播的配置
     */
    private TXLivePlayConfig mPlayConfig;

    private Window mWindow;
    private long lastTime = 0; //上次点击时间
    Animation controllerExitAnim;
    private AlertDialog mBuyDialog; //购买本地弹窗
    private AlertDialog mLoginDialog; //登录本地弹窗
    /**
     * The VideoList holding the item being played; it is handed to the controller by isInitPlayer.
     */
    private VideoList mNowPlayVideoList;
    private String userid;
    /**
     * Holds the lists from the latest loadMultipleVideo call; each call clears it and refills it.
     */
    private List<VideoList> mAllVideoList;
    private VideoPlayerListener listener;
    /**
     * Seconds a guest may watch between login prompts, converted from the minutes in VideoPlayInfo
     * (2 minutes gives 120).
     */
    private int mNoLoginPopTime = 0;
    /**
     * Moving trial threshold in seconds. queryTryWatchTime compares progress against it and
     * advances it after each login prompt.
     */
    private int mFeeViewPopTime = 0;
    /**
     * First login-prompt threshold in seconds; mFeeViewPopTime is reset to it when a guest seeks
     * back before it.
     */
    private int mInitPopTime = 0;
    private int meetType = 0;
    private boolean mIsFree = false;
    private boolean mIsLogin = false;
    private int mUserType;

    /**
     * Trial-watch row for the current live schedule, loaded or created by
     * queryAndInsertFromDatabase. It is saved and cleared when a new list is loaded or when
     * close() runs.
     */
    private UserTryWatchHistoryModel model;
    public PlayInfo mPlayInfo;
    /**
     * Last progress position reported by the player; the controller's start() resumes from here.
     */
    public int seekTime;
    /**
     * Seconds already stored in the trial row when it was loaded; added to userSeeTime whenever
     * the row is saved or checked.
     */
    private int mTime;
    public VideoUrl mCurrentVideoUrl;
    /**
     * Seconds watched in the current item since setPlayVideo reset it to 0; each accepted progress
     * event adds at most one.
     */
    public int userSeeTime;
    private static final int CACHE_TIME_AUTO_MAX = 10;
    private static final int CACHE_TIME_AUTO_MIN = 5;

    /**
     * Runs MSG_CONTROLLER messages on the thread that built the view; msg.obj carries the setHide
     * flag for showOrHideController.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONTROLLER:
                    showOrHideController((boolean) msg.obj);
                    break;
            }
            return false;
        }
    });

    /**
     * Set on the video surface by setPlayerConfig. Returning true keeps the rest of the gesture
     * coming to the surface. Lifting the finger calls endGesture, so the next slide reads a fresh
     * volume or brightness baseline.
     */
    private View.OnTouchListener mOnTouchVideoListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mGestureDetector != null) {
                mGestureDetector.onTouchEvent(event);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                endGesture();
            }
            return true;
        }
    };
    /**
     * 期间计时的时间戳
     */
    long mTrackingTouchTS = 0;

    /**
     * Receives the controller's play, pause, drag, seek and previous/next actions.
     */
    private MediaController.MediaControl mMediaControl = new MediaController.MediaControl() {
        @Override
        public void start() {
            // Resumes from the last reported position, so playback continues where the progress
            // events left off.
            goOnPlay(seekTime);
        }

        @Override
        public void pause() {
            pausePlay();
        }

        @Override
        public void scroll() {
            startSeek = true;
        }

        @Override
        public void seekTo(int progress) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtil.showToast(R.string.network_disconnect);
            } else {
                Log.d("SuperVideoPlayer", "progress---" + progress + "---playState:---" + mLivePlayer.isPlaying());
                // A seek runs only when both the target and the last reported position are
                // positive; a seek to 0, or one before any progress event, is not sent to the
                // player.
                if (progress > 0 && seekTime > 0) {
                    startSeek = false;
                    isUserSeek = true;
                    if (null != mLivePlayer)
                        mLivePlayer.seek(progress);
                }
            }
        }

        @Override
        public void set_previous_next(VideoUrl url, int type) {
            // The item being left reports its watched seconds to the history listener before
            // mCurrentVideoUrl is replaced.
            if (mCurrentVideoUrl != null && userSeeTime != 0) {
                listener.onViewHistoryChanged(userSeeTime, mCurrentVideoUrl);
                Log.d("SuperVideoPlayer", "userSeeTime previous or next record---- = " + userSeeTime + "CurrentUrl = " + mCurrentVideoUrl.getContents());
            }
            mCurrentVideoUrl = url;
            if (model != null) {
                // Rounds both the stored time and userSeeTime down to whole minutes before adding.
                // A stored 150 s plus a userSeeTime of 100 s gives (2 + 1) * 60 = 180 s.
                int time = model.getTime()/60;
                model.setTime(( time + (userSeeTime / 60)) * 60);
                model.update(model.getID());
                Log.d("SuperVideoPlayer", "---set previous_next---userSeeTime---" + userSeeTime + "model---update---set--" + model.toString());
            }
            // The clip left is reported and its trial time kept above; switching resets userSeeTime.
            setPlayVideo(url, 0);
        }
    };

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            showProgressView(false);
            isPlayFinished = false;
            mVideoPlayCallback.onPlayStarted();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            Log.d("SuperVideoPlayer", "startSeek---" + startSeek);
            // Progress is ignored while the seek bar is being dragged, so the bar does not jump
            // under the finger.
            if (!startSeek) {
                long curTs = System.currentTimeMillis();
                Log.d("SuperVideoPlayer", "curTs---Boolean---" + (Math.abs(curTs - mTrackingTouchTS) < 500));
                // Throttles progress handling to at most one event per 500 ms.
                if (Math.abs(curTs - mTrackingTouchTS) < 500) {
                    return;
                }
                mTrackingTouchTS = curTs;
                // The position and the duration are treated as seconds, matching the
                // minute-to-second conversions of the trial limits.
                int progress = param.getInt("EVT_PLAY_PROGRESS");
                int duration = param.getInt("EVT_PLAY_DURATION");
                this.seekTime = progress;
                Log.d("SuperVideoPlayer", "progress---" + progress);
                if (progress > 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                if (!isUserSeek) {
                    // Counts only while the position is at or ahead of the count, so rewatching
                    // earlier parts adds nothing. With userSeeTime 40 and progress 30, the count
                    // stays at 40.
                    if (progress >= userSeeTime) {
                        userSeeTime++;
                    }
                }
                // Time text is shown only for replays, while the progress bar is updated for every
                // status except live.
                if (mCurrentVideoUrl.getStatus() == ScheduleStatus.Replay.type() && duration > 0) {
                    mMediaController.setTimeTxt(progress, duration);
                    Log.d("SuperVideoPlayer", "setProgressTime---" + System.currentTimeMillis());
                }
                if (mCurrentVideoUrl.getStatus() != ScheduleStatus.Living.type() && duration > 0) {
                    mMediaController.setProgressBar(progress, duration);
                }
                // Trial items watched by user type 5 skip the trial-limit check.
                if (mCurrentVideoUrl.getIsTry() == VideoUrl.TRY_STATUS && mUserType == 5) {
                    return;
                }
                queryTryWatchTime(progress);
            }
            return;
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            Log.d("SuperVideoPlayer", "event---" + event + "---isLoading---" + isLoading);
            // A live stream that ends after progress was seen is restarted with the same PlayInfo
            // instead of being reported as finished.
            if (mCurrentVideoUrl.getStatus() == ScheduleStatus.Living.type() && isLoading) {
                replay();
            } else {
                stopPlayer();
                isPlayFinished = true;
                mVideoPlayCallback.onPlayFinished();
                isLoading = false;
            }
        } else if (event == TXLiveConstants.PLAY_EVT_CONNECT_SUCC) {
            // Re-enables seeking after a connection, undoing the disable done on a network loss.
            mMediaController.setProgressSeekBarEnabled(true);
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) { //网络中断
            // A live stream stops on network loss, while other items pause and keep seekTime, so
            // the position can be resumed and is reported through onPlayPaused.
            if (mCurrentVideoUrl.getStatus() == ScheduleStatus.Living.type()) { //直播
                Log.d("SuperVideoPlayer", "disconnect---stop---");
                stopPlayer();
                isPlayFinished = true;
            } else {
                Log.d("SuperVideoPlayer", "disconnect---pause---");
                pausePlay();
                mMediaController.setProgressSeekBarEnabled(false);
                mVideoPlayCallback.onPlayPaused(seekTime);
                isPlayFinished = false;
            }
            mVideoPlayCallback.onPlayFinished();
            isLoading = false;
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            showProgressView(true);
        }
        //错误，则提示
        if (event < 0&&mContext!=null) {
            Log.d("SuperVideoPlayer",param.getString("EVT_DESCRIPTION"));
             Toast.makeText(mContext.getApplicationContext(), R.string.video_pull_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    /**
     * Lays out the onNetStatus statistics as four lines of fixed-width columns (14, 14 and 12
     * characters) for CPU, resolution, speed, jitter, frame rate, bitrates, queue, drops and
     * server.
     */
    protected String getNetStatusString(Bundle status) {
        String str = String.format("%-14s %-14s %-12s\n%-14s %-14s %-12s\n%-14s %-14s %-12s\n%-14s",
                "CPU:" + status.getString("CPU_USAGE"),
                "RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT"),
                "SPD:" + status.getInt("NET_SPEED") + "Kbps",
                "JIT:" + status.getInt("NET_JITTER"),
                "FPS:" + status.getInt("VIDEO_FPS"),
                "ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps",
                "QUE:" + status.getInt("CODEC_CACHE") + "|" + status.getInt("CACHE_SIZE"),
                "DRP:" + status.getInt("CODEC_DROP_CNT") + "|" + status.getInt("DROP_SIZE"),
                "VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps",
                "SVR:" + status.getString("SERVER_IP"));

        return str;
    }


    public SuperVideoPlayer(Context context) {
        super(context);
        initView(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here. The layout must contain each of these ids. The controller gets
     * mMediaControl here, so its buttons work before any video loads. The maximum music volume is
     * read once and is used later to scale volume slides.
     */
    private void initView(Context context) {
        mContext = context;
        View.inflate(context, R.layout.super_vodeo_player_layout, this);
        mSurfaceView = (TXCloudVideoView) this.findViewById(R.id.video_view);
        mMediaController = (MediaController) findViewById(R.id.controller);
        mProgressBarView = this.findViewById(R.id.progressbar);
        mVolumeBrightnessLayout = this.findViewById(R.id.operation_volume_brightness);
        mOperationBg = (ImageView) this.findViewById(R.id.operation_bg);
        mOperationPercent = (ImageView) this.findViewById(R.id.operation_percent);
        mMediaController.setMediaControl(mMediaControl);
        mProgressBarView.setOnClickListener(mOnClickListener);
        mGestureDetector = new GestureDetector(mContext, new GestureListener());
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        controllerExitAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_exit_from_bottom);
        controllerEnterAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_enter_from_bottom);
        mAllVideoList = new ArrayList<>();
    }

    /**
     * Accepts http, https and rtmp. For http(s) it picks the VOD type by extension, checked in the
     * order flv, m3u8, mp4; only the mp4 match ignores case. rtmp uses the live rtmp type.
     */
    private void checkPlayUrl(String playUrl) {
        Log.d("SuperVideoPlayer", "playUrl---" + playUrl);
        // Cleared first so that a rejected URL also blocks the startPlay in setPlayerConfig.
        mIsPlayUrlValid = false;
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://")
                && !playUrl.startsWith("rtmp://"))) {
            Toast.makeText(mContext.getApplicationContext(), "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
            if (playUrl.contains(".flv"))
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
            else if (playUrl.contains(".m3u8"))
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
            else if (playUrl.toLowerCase().contains(".mp4"))
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
            else {
                Toast.makeText(mContext.getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
        mIsPlayUrlValid = true;
    }

    /**
     * Reuses the player and the config across calls, but sets the view, listener, render mode,
     * cache and log level each time. The touch listener is attached before the URL check, so
     * gestures still work on a surface with nothing playing.
     */
    private void setPlayerConfig(PlayInfo playInfo) {
        String playUrl = playInfo.getPlayUrl();
        checkPlayUrl(playUrl);
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(mContext);
        }
        if (mPlayConfig == null) {
            mPlayConfig = new TXLivePlayConfig();
        }
        mLivePlayer.setPlayerView(mSurfaceView);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        setCacheStrategy();
        mLivePlayer.setLogLevel(4);

        mSurfaceView.setOnTouchListener(mOnTouchVideoListener);
        if (!mIsPlayUrlValid) {
            return;
        }
        // A return of 0 means playback started; only then is the saved seekTime applied and the
        // controller set to the playing state.
        int result = mLivePlayer.startPlay(playUrl, mPlayType);
        if (result == 0) {
            setMediaControllerTime(seekTime);
        }
    }

    /**
     * Uses mPlayConfig and mLivePlayer directly, so it only works once setPlayerConfig has created
     * them. The player adjusts its cache time on its own between 5 and 10.
     */
    public void setCacheStrategy() {
        // 自动挡
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMaxAutoAdjustCacheTime(10);
        mPlayConfig.setMinAutoAdjustCacheTime(5);
        mLivePlayer.setConfig(mPlayConfig);
    }

    /**
     * 执行视频播放结束事件
     */
    private void stopPlayer() {
        // Resets only the UI: it hides the loader, shows the paused state and releases the
        // controller's progress. The player itself keeps its stream.
        showProgressView(false);
        mMediaController.setPlayState(MediaController.PlayState.PAUSE);
        mMediaController.releaseProgress();
    }

    /**
     * 视频播放和隐藏的回调
     */
    public interface VideoPlayCallback {
        void onPlayFinished();

        void onPlayStarted();

        void onPlayReset();

        void onControllerShown(boolean portrait);

        void onPlayPaused(int position);
    }

    /**
     * 视频播放和隐藏的回调
     */
    public void setVideoPlayCallback(VideoPlayCallback videoPlayCallback) {
        this.mVideoPlayCallback = videoPlayCallback;
    }

    /**
     * 页面模式
     */
    public void setPageType(PageType pageType) {
        // Outside PORTRAIT, scroll gestures on the video change brightness and volume.
        this.mPageType = pageType;
        this.mMediaController.setControllerMode(pageType);
    }


    public void addViewHistoryListener(VideoPlayerListener listener) {
        this.listener = listener;
    }



    /**
     * 设置当前Window
     */
    public void setWindow(Window window) {
        // The window is also the one whose screenBrightness the left-side slide changes, so
        // onBrightnessSlide needs it set first.
        this.mWindow = window;
        this.mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 加载本地视频
     */
    public void loadLocalVideo(String videoId) {
        // Wraps the given path as a single non-trial item with status 0 and plays it from 0. This
        // path skips the controller list setup and the trial lookup done by loadMultipleVideo.
        VideoUrl videoUrl = new VideoUrl();
        videoUrl.setIsTry(0);
        videoUrl.setViewUrl(videoId);
        videoUrl.setContents("本地视频");
        VideoList videoList = new VideoList();
        List<VideoUrl> videoUrls = new ArrayList<>();
        videoUrls.add(videoUrl);
        videoList.setMeetScheduleList(videoUrls);
        videoList.setStatus(0);
        mNowPlayVideoList = videoList;
        mCurrentVideoUrl = mNowPlayVideoList.getMeetScheduleList().get(0);
        loadAndPlay(mNowPlayVideoList.getMeetScheduleList().get(0), 0);
    }
    /**
     * 加载多个视频视频
     */
    public void loadMultipleVideo(List<VideoList> videoList) {
        // Uses index 0, no schedule, no user and no pricing info, so no trial limits are set.
        loadMultipleVideo(videoList, "", "", null);
    }


    /**
     * 加载多个视频视频
     */
    public void loadMultipleVideo(List<VideoList> videoList, String schedule, String userid, VideoPlayInfo shopMeetBarragePriceList) {
        this.loadMultipleVideo(videoList, 0, schedule, userid, 0, shopMeetBarragePriceList);
    }

    public void loadMultipleVideo(List<VideoList> videoList, int index, String schedule, String userid, int requestedOrientation, VideoPlayInfo shopMeetBarragePriceList) {
        this.loadMultipleVideo(videoList, index, schedule, userid, requestedOrientation, 0, shopMeetBarragePriceList);
    }

    /**
     * 加载多个视频视频
     *
     * @param videoList 视频列表
     * @param index     开始播放第几个
     */
    public void loadMultipleVideo(List<VideoList> videoList, int index, String schedule, String userid, int requestedOrientation, int classType, VideoPlayInfo shopMeetBarragePriceList) {

        // An empty or null list shows a toast and leaves the current playback untouched.
        if (videoList == null || videoList.size() == 0) {
            Toast.makeText(mContext, "视频列表为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mAllVideoList.clear();
        mAllVideoList.addAll(videoList);
        // Without a schedule, the list is picked by index; otherwise the first list containing
        // that schedule ID is used.
        if (StringUtil.isEmptyOrNull(schedule)) {
            mNowPlayVideoList = mAllVideoList.get(index);
        } else {
            mNowPlayVideoList = getIdVideoList(mAllVideoList, schedule);
        }
        mNowPlayVideoList.setPlayUrl(schedule);
        if (shopMeetBarragePriceList != null) {
            meetType = shopMeetBarragePriceList.getMeetType();
            mIsFree = shopMeetBarragePriceList.isFree();
            // Pricing limits arrive in minutes and are stored as seconds: a value of 3 gives 180,
            // and the moving threshold starts there.
            mInitPopTime = shopMeetBarragePriceList.getFeeViewPopTime() * 60;
            mFeeViewPopTime = mInitPopTime;
            mNoLoginPopTime = shopMeetBarragePriceList.getNoLoginPopTime() * 60;
        }

        // Must run before queryAndInsertFromDatabase, which reads mIsLogin.
        notifyData(userid);

        // The previous item's trial row and watched seconds are saved here, before
        // mCurrentVideoUrl is replaced below, because both still refer to the old item.
        if (model != null) {
            //查询后将数据保存余数据库中
            model.setTime(mTime + userSeeTime);
            model.update(model.getID());
            Log.d("SuperVideoPlayer", "---init---userSeeTime---" + userSeeTime + "model---update---init---" + model.toString());
            model = null;
        }
        if (mCurrentVideoUrl != null && userSeeTime != 0) {
            listener.onViewHistoryChanged(userSeeTime, mCurrentVideoUrl);
            Log.d("SuperVideoPlayer", "---init---userSeeTime---" + userSeeTime);
        }
        mCurrentVideoUrl = mNowPlayVideoList.getPlayUrl();
        queryAndInsertFromDatabase(mCurrentVideoUrl, schedule);
    }

    /**
     * Returns the first list that has a schedule whose ID equals the given one, or null when none
     * matches; lists without schedules are skipped.
     */
    public VideoList getIdVideoList(List<VideoList> allVideoList, String schedule) {

        for (VideoList list : allVideoList) {
            List<VideoUrl> urls = list.getMeetScheduleList();
            if (urls.isEmpty()) continue;
            for (VideoUrl url : urls) {
                if (StringUtil.isEqual(schedule, url.getID())) {
                    return list;
                }
            }
        }

        return null;
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        // Also restarts the controller's five-second auto-hide, so the controller stays visible
        // for a while after pausing.
        if (mLivePlayer != null) {
            Log.d("SuperVideoPlayer", "mLivePlayer.isPlaying()---" + mLivePlayer.isPlaying());
            mLivePlayer.pause();
            mMediaController.setPlayState(MediaController.PlayState.PAUSE);
            controllerShowHideTimer(true);
        }
    }

    public boolean isPaused() {
        // Paused means a player exists, is not playing and has not reached the end.
        if (mLivePlayer != null && !mLivePlayer.isPlaying() && !isPlayFinished) {
            return true;
        }
        return false;
    }

    /**
     * 重播
     */
    public void replay() {
        // Restarts the current PlayInfo through setPlayerConfig, which seeks to the last seekTime
        // if it is positive.
        setPlayerConfig(mPlayInfo);
    }

    /**
     * 继续播放
     *
     * @param seektime
     */
    public void goOnPlay(int seektime) {
        // Does nothing without a player. When offline it only shows a toast; otherwise it seeks
        // first, so resume starts at the given position.
        if (mLivePlayer != null) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtil.showToast(R.string.network_disconnect);
            } else {
                if (seektime > 0) {
                    mLivePlayer.seek(seektime);
                }
                mLivePlayer.resume();
                mMediaController.setPlayState(MediaController.PlayState.PLAY);
                controllerShowHideTimer(true);
            }
        }
    }

    /**
     * 关闭视频
     */
    public void close() {
        // Reports watched seconds and saves the trial row before stopping, since the stop does not
        // touch them. stopPlay(true) also clears the last frame, and the surface is destroyed
        // last.
        if (mCurrentVideoUrl != null && userSeeTime != 0) {
            listener.onViewHistoryChanged(userSeeTime, mCurrentVideoUrl);
        }
        if (model != null) {
            //将数据保存余数据库中
            model.setTime(mTime + userSeeTime);
            model.update(model.getID());
            Log.d("SuperVideoPlayer", "---close---userSeeTime---" + userSeeTime + "model---update---close--" + model.toString());
            model = null;
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (mSurfaceView != null) {
            mSurfaceView.onDestroy();
        }
    }


    /**
     * 加载并开始播放视频
     *
     * @param item
     */

    private void loadAndPlay(VideoUrl item, int seekTime) {
        // An item with an empty view URL is silently skipped.
        if (!TextUtils.isEmpty(item.getViewUrl())) {
            // 开始播放视频
            setPlayVideo(item, seekTime);
        }
    }

    private void setPlayVideo(VideoUrl item, int seekTime) {
        // Each new item restarts the watched-second count and resets the controller UI; the seek
        // bar is shown or hidden by the item's status.
        this.seekTime = seekTime;
        userSeeTime = 0;
        stopPlayer();
        mMediaController.setSeekbarIsVisible(item.getStatus());

        mPlayInfo = item.getPlayInfo();

        // H5 items leave native playback disabled and open WebViewPlayerActivity with the trial
        // limits; an item without PlayInfo only gets the reset above.
        if(mPlayInfo != null) {
            if (mPlayInfo.isH5()) {
                showProgressView(false);
                mMediaController.setCanPlay(false);
                WebViewPlayerActivity.start(mContext, meetType, userid, item, mIsFree,mPlayInfo.isNeedPurchase(), mFeeViewPopTime, mNoLoginPopTime);
            } else {
                // The loader is shown only when starting from the beginning; a resumed seek shows
                // it later in setMediaControllerTime.
                showProgressView(seekTime <= 0);
                mMediaController.setCanPlay(true);
                setPlayerConfig(mPlayInfo);
            }
        }
    }

    /**
     * Called only after startPlay succeeds; it seeks when the start position is positive.
     */
    private void setMediaControllerTime(int seekTime) {
        this.showProgressView(true);
        controllerShowHideTimer(true);
        if (seekTime > 0) {
            mLivePlayer.seek(seekTime);
        }
        mMediaController.setPlayState(MediaController.PlayState.PLAY);
    }


    /**
     * A free video watched by a guest prompts for login at mFeeViewPopTime, then every
     * mNoLoginPopTime. With 180 and 120, a prompt at 180 moves the threshold to 300. A paid replay
     * prompts for purchase once progress passes the threshold. A paid live stream compares the
     * stored plus watched seconds instead, because the live position does not carry across
     * sessions.
     */
    private void queryTryWatchTime(int time) {
        if (mIsFree) {
            //没有登录
            if (!mIsLogin) {
                Log.d("SuperVideoPlayer", "mFeeViewPopTime---" + mFeeViewPopTime + "---mNoLoginPopTime---" + mNoLoginPopTime);
                // A zero threshold disables guest prompts; it becomes zero after the first prompt
                // when mNoLoginPopTime is 0.
                if (mFeeViewPopTime <= 0) return;
                if (time >= mFeeViewPopTime) {
                    pausePlay();
                    showLoginDialog();
                    if (mNoLoginPopTime <= 0) {
                        mFeeViewPopTime = 0;
                    } else {
                        //点击了时间轴
                        if (isUserSeek) {
                            // After a seek, the next prompt is counted from the current whole
                            // minute: a time of 250 gives 240 + 120 = 360.
                            mFeeViewPopTime = (time / 60 * 60) + mNoLoginPopTime;
                        } else {
                            mFeeViewPopTime += mNoLoginPopTime;
                        }
                    }
                    return;
                }
                // Seeking back before the first threshold restores it, so the first prompt fires
                // again.
                if (time < mInitPopTime) {
                    mFeeViewPopTime = mInitPopTime;
                }
            }
        } else if (mCurrentVideoUrl.getPlayInfo().isNeedPurchase()) {
            if (mCurrentVideoUrl.getStatus() == ScheduleStatus.Replay.type()) {
                if (time > mFeeViewPopTime) {
                    pausePlay();
                    showBuyingDialog();
                    Log.d("SuperVideoPlayer", "点播弹框");
                }
            } else if (mCurrentVideoUrl.getStatus() == ScheduleStatus.Living.type()) {
                // Uses the row that queryAndInsertFromDatabase loads or creates for live items
                // that need purchase, and saves the running total each time the limit is hit.
                if (mTime + userSeeTime >= mFeeViewPopTime) {
                    pausePlay();
                    showBuyingDialog();
                    model.setTime(mTime + userSeeTime);
                    model.update(model.getID());
                    Log.d("SuperVideoPlayer", "full---time---" + time + "---full---userSeeTime---" + userSeeTime + "model---update---full--" + model.toString());
                }

            }
        }
    }

    private void showProgressView(Boolean isLoading) {
        if (isLoading) {
            mProgressBarView.setVisibility(VISIBLE);
        } else {
            mProgressBarView.setVisibility(GONE);
        }
    }

    private void controllerShowHideTimer(boolean setHide) {
        // Removing pending messages first means only the latest show/hide request is handled.
        Message msg = Message.obtain();
        msg.what = MSG_CONTROLLER;
        msg.obj = setHide;
        mHandler.removeMessages(MSG_CONTROLLER);
        mHandler.sendMessage(msg);
    }

    /**
     * (显示/隐藏)控制器
     */
    final void showOrHideController(boolean setHide) {
        // Cancels any pending hide so that only one is ever scheduled. A visible controller hides
        // after five seconds, or at once when setHide is false; a hidden one is shown and then
        // hides after five seconds.
        mHandler.removeCallbacks(runnable);
        if (mMediaController.getVisibility() == View.VISIBLE) {
            if (setHide) { //延时关闭
                mHandler.postDelayed(runnable, TIME_DISMISS_CONTROLLER);
            } else { //立即关闭
                mHandler.postDelayed(runnable, 0);
            }
        } else {
            //显示状态栏和向上箭头
            mVideoPlayCallback.onControllerShown(true);
            mMediaController.setVisibility(VISIBLE);
            mMediaController.startAnimation(controllerEnterAnim);
            mHandler.postDelayed(runnable, TIME_DISMISS_CONTROLLER);
        }
    }

    /**
     * 定时任务，负责关闭状态栏
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //隐藏状态栏和向下箭头
            mVideoPlayCallback.onControllerShown(false);
            mMediaController.startAnimation(controllerExitAnim);
            mMediaController.setVisibility(GONE);
        }
    };
    /**
     * 监听点击
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        // Tapping the loading indicator hides the controller.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.progressbar:
                    if (mMediaController != null)
                        mMediaController.hide();
                    break;
            }
        }
    };

    public void notifyData(String userid) {
        // Login is inferred from a non-empty user ID; the user type is reread from preferences on
        // every call.
        this.userid = userid;
        this.mIsLogin = !StringUtil.isEmptyOrNull(userid);
        this.mUserType = ConfigProvider.getUserPrefs().getUserType();
    }

    /**
     * 手势结束
     */
    @SuppressWarnings("deprecation")
    final void endGesture() {
        // Resetting to -1 makes the next slide read a fresh baseline. The overlay hides 500 ms
        // later, and a newer gesture end replaces the pending hide.
        mVolume = -1;
        mBrightness = -1f;
        mDismissHandler.removeMessages(0);
        mDismissHandler.sendEmptyMessageDelayed(0, 500);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        //滑动
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mPageType == PageType.PORTRAIT) {
                return false;
            }
            boolean result = false;
            Log.i("onScroll", "distanceX:" + distanceX + "--" + "distanceY" + distanceY);

            float mOldX = e1.getX(), mOldY = e1.getY();//down事件e1,move事件e2
            int y = (int) e2.getRawY();
            float windowWidth = DensityUtil.getScreenWidth(mContext);
            float windowHeight = DensityUtil.getScreenHeight(mContext);

            Log.i("onScroll", "mOldX:" + mOldX + "--" + "windowWidth:" + windowWidth + "--" + "windowWidth / 2.0:" + (windowWidth / 2.0));

            // The down position's x picks the side: the left half of the screen width controls
            // brightness, and the right half controls volume.
            if (mOldX < windowWidth / 2.0) {//左边滑动屏幕
                onBrightnessSlide((mOldY - y) / windowHeight);
            } else {//右边滑动屏幕
                onVolumeSlide((mOldY - y) / windowHeight);
            }

            result = super.onScroll(e1, e2, distanceX, distanceY);
            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            lastTime = System.currentTimeMillis();
            if (System.currentTimeMillis() - lastTime <= 500) controllerShowHideTimer(false);
            else controllerShowHideTimer(true);
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Hides the volume/brightness overlay when endGesture's delayed message arrives.
     */
    private Handler mDismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //屏幕调节层消失
            mVolumeBrightnessLayout.setVisibility(View.GONE);
        }
    };

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // The baseline is read once per gesture, because percent is measured from the gesture
        // start and not per move event.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
            // 显示
            mOperationBg.setImageResource(R.drawable.video_volumn_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        // Scales the slide to the whole volume range and adds it to the baseline. With a maximum
        // of 15, a baseline of 5 and 0.4, the result is 6 + 5 = 11, clamped to 0..15.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }
        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // 变更进度条
        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        // The bar width is the full bar's width times index / maximum, so 11 of 15 fills about
        // 73%.
        lp.width = findViewById(R.id.operation_full).getLayoutParams().width * index / mMaxVolume;
        mOperationPercent.setLayoutParams(lp);
    }


    /* * 滑动改变亮度 * * @param percent */
    private void onBrightnessSlide(float percent) {
        if (mBrightness < 0) {
            // A window brightness of -1 or 0 means no override is set, so the slide starts from
            // 0.5.
            mBrightness = mWindow.getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            // 显示
            mOperationBg.setImageResource(R.drawable.video_brightness_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = mWindow.getAttributes();
        // Adds the slide to the gesture's baseline and clamps to 0.01..1.0; a baseline of 0.5 plus
        // 0.3 gives 0.8.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        mWindow.setAttributes(lpa);
        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        lp.width = (int) (findViewById(R.id.operation_full).getLayoutParams().width * lpa.screenBrightness);
        mOperationPercent.setLayoutParams(lp);
    }

    private void showBuyingDialog() {
        // Builds a new dialog only when none is showing. The dialog cannot be cancelled, so the
        // user must choose to buy or to stop watching.
        if (mBuyDialog == null || !mBuyDialog.isShowing()) {
            pausePlay();
            mBuyDialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                    .setTitle("温馨提示")
                    .setMessage("您的试看时间已结束，请购买后继续观看")
                    .setPositiveButton("去购买", new BuyDialogListener(this))
                    .setNegativeButton("取消观看", new DismissDialogListener(this))
                    .create();
            mBuyDialog.setCanceledOnTouchOutside(false);
            mBuyDialog.setCancelable(false);
            mBuyDialog.show();
        }
    }

    private void showLoginDialog() {
        // Same single-instance rule as the purchase dialog. The user must choose to log in or to
        // keep watching until the next threshold.
        if (mLoginDialog == null || !mLoginDialog.isShowing()) {
            pausePlay();
            mLoginDialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                    .setTitle("温馨提示")
                    .setMessage("请登录后继续观看")
                    .setPositiveButton("去登录", new LoginDialogListener(this))
                    .setNegativeButton("继续观看", new ResumePlayDialogListener(this))
                    .create();
            mLoginDialog.setCancelable(false);
            mLoginDialog.setCanceledOnTouchOutside(false);
            mLoginDialog.show();
        }
    }

    /**
     * For live, non-trial schedules watched by a guest on a free video, or needing purchase, loads
     * the stored trial row keyed by schedule, or creates one at 0. mTime comes from the last
     * matching row. The player starts in every case, from the beginning.
     */
    private void queryAndInsertFromDatabase(VideoUrl mCurrentVideoUrl, String schedule) {
        if (mCurrentVideoUrl.getStatus() == ScheduleStatus.Living.type() && mCurrentVideoUrl.getIsTry() != VideoUrl.TRY_STATUS) {
            if (mIsFree && !mIsLogin || (!mIsFree && mCurrentVideoUrl.getPlayInfo().isNeedPurchase())) {
                // Rows are matched by the schedule ID. When several rows match, the last one sets
                // both model and mTime.
                List<UserTryWatchHistoryModel> models = DataSupport.where("videoID = ?", schedule).find(UserTryWatchHistoryModel.class);
                if (models != null && models.size() > 0) {
                    for (UserTryWatchHistoryModel model : models) {
                        if (StringUtil.isEqual(schedule, model.getVideoID())) {
                            this.model = model;
                            Log.d("SuperVideoPlayer", "model---query---" + model.toString());
                            mTime = model.getTime();
                        }
                    }
                } else {
                    model = new UserTryWatchHistoryModel();
                    model.setVideoID(schedule);
                    model.setTime(0);
                    model.save();
                    Log.d("SuperVideoPlayer", "model---create---" + model.toString());
                }
                isInitPlayer(mCurrentVideoUrl);
                return;
            }
        }

        isInitPlayer(mCurrentVideoUrl);
    }

    private void isInitPlayer(VideoUrl mCurrentVideoUrl) {
        // The controller receives the full list and the current list before playback starts, and
        // playback always begins at 0.
        mMediaController.initVideoList(mAllVideoList);
        mMediaController.initPlayVideo(mNowPlayVideoList);
        loadAndPlay(mCurrentVideoUrl, 0);
    }

}
