package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the Tencent live player SDK's TXLivePlayer (com.tencent.rtmp, not served on Maven
 * Central). The native decoder and renderer are not rebuilt: the player takes the URL and plays
 * it on a clock, without decoding video, reporting to its listener on the main thread what the
 * real player reports. A URL of the right kind for the play type gets PLAY_EVT_CONNECT_SUCC and
 * PLAY_EVT_PLAY_BEGIN, then PLAY_EVT_PLAY_PROGRESS each second (position and duration in seconds);
 * an on-demand video, whose length cannot be read without decoding it, lasts
 * {@link #VOD_DURATION_SECONDS} and then gets PLAY_EVT_PLAY_END; a live stream (a live play type, or
 * any rtmp URL) has no duration and no end. A URL without a host, or not http, https or rtmp, gets
 * PLAY_ERR_NET_DISCONNECT.
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 5;

    /** The length given to an on-demand video. */
    public static final int VOD_DURATION_SECONDS = 600;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private TXLivePlayConfig config;
    private int renderMode;
    private int logLevel;

    private String url;
    private boolean live;
    private boolean playing;
    private boolean ended;
    private int position;
    private int duration;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position++;
            if (!live && position >= duration) {
                position = duration;
                playing = false;
                ended = true;
                report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress());
                report(TXLiveConstants.PLAY_EVT_PLAY_END, description("play end"));
                return;
            }
            report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress());
            handler.postDelayed(this, 1000);
        }
    };

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    /** Returns 0 when playing starts, -1 when the URL cannot be played. */
    public int startPlay(String playUrl, int playType) {
        stopPlay(false);
        if (!isPlayable(playUrl, playType)) {
            report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, description("network disconnected: cannot play " + playUrl));
            return -1;
        }
        url = playUrl;
        live = playType == PLAY_TYPE_LIVE_RTMP || playType == PLAY_TYPE_LIVE_FLV
                || "rtmp".equalsIgnoreCase(Uri.parse(playUrl).getScheme());
        duration = live ? 0 : VOD_DURATION_SECONDS;
        position = 0;
        ended = false;
        playing = true;
        report(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, description("connected"));
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, description("play begin"));
        handler.postDelayed(tick, 1000);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (url != null && !playing && !ended) {
            playing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    /** Moves an on-demand video to the given second. */
    public int seek(int seconds) {
        if (url == null || live) {
            return -1;
        }
        position = Math.max(0, Math.min(seconds, duration));
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    private static boolean isPlayable(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return false;
        }
        Uri uri = Uri.parse(playUrl);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(uri.getHost()) || scheme == null) {
            return false;
        }
        if (playType == PLAY_TYPE_LIVE_RTMP) {
            return scheme.equalsIgnoreCase("rtmp");
        }
        return scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("rtmp");
    }

    private Bundle progress() {
        Bundle bundle = new Bundle();
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
        return bundle;
    }

    private static Bundle description(String text) {
        Bundle bundle = new Bundle();
        bundle.putString(TXLiveConstants.EVT_DESCRIPTION, text);
        return bundle;
    }

    private void report(final int event, final Bundle param) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(event, param);
                }
            }
        });
    }
}
