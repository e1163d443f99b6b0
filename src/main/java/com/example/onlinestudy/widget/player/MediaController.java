/*
 * Bottom control bar that passes user actions to a MediaControl and receives playback state from
 * the player. Play/pause, seek-bar drags and schedule switches all go through mMediaControl, and
 * nothing is sent while it is null. initPlayVideo loads the current list's schedules, finds the
 * playing one by ID and fills the EasySwitcher. switchTo then moves mCurrentIndex and calls
 * set_previous_next. Previous, next and the switcher appear only outside portrait mode and only
 * with more than one schedule, and their visibility is recomputed whenever the mode, the list or
 * the index changes.
 */
package com.example.onlinestudy.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.ScheduleStatus;
import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 播放器底部的控制栏：播放/暂停、进度条和时间；横屏时还有上一节、下一节和节目选择。
 * 操作通过 {@link MediaControl} 交给播放器。
 */
public class MediaController extends FrameLayout {

	/**
	 * 控制栏对播放器的操作
	 */
	public interface MediaControl {
		void start();

		void pause();

		/**
		 * 开始拖动进度条
		 */
		void scroll();

		/**
		 * 拖动结束，跳到 progress 秒
		 */
		void seekTo(int progress);

		/**
		 * 切换到同一列表里的另一节视频，type 见 SWITCH_PREVIOUS 等
		 */
		void set_previous_next(VideoUrl url, int type);
	}

	/**
	 * 播放按钮的状态
	 */
	public enum PlayState {
		PLAY, PAUSE
	}

	/**
	 * These values are passed as the type argument of set_previous_next to say how the switch was
	 * triggered.
	 */
	public static final int SWITCH_PREVIOUS = 0;
	public static final int SWITCH_NEXT = 1;
	public static final int SWITCH_SELECT = 2;

	private MediaControl mMediaControl;
	private TextView mPlayButton;
	private TextView mPreviousButton;
	private TextView mNextButton;
	private SeekBar mProgressSeekBar;
	private TextView mTimeText;
	private EasySwitcher mVideoSwitcher;
	/**
	 * Only setPlayState changes this. Pressing play calls start or pause without changing it, so
	 * the player must report the new state back.
	 */
	private PlayState mPlayState = PlayState.PAUSE;
	private PageType mPageType = PageType.PORTRAIT;
	private boolean mCanPlay = true;
	private List<VideoList> mAllVideoList = new ArrayList<>();
	private VideoList mPlayVideoList;
	/**
	 * 当前播放的一节在 mPlayVideoList 里的位置
	 */
	private int mCurrentIndex;

	public MediaController(Context context) {
		this(context, null);
	}

	public MediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.layout_media_controller, this, true);
		mPlayButton = (TextView) findViewById(R.id.mc_play_btn);
		mPreviousButton = (TextView) findViewById(R.id.mc_previous);
		mNextButton = (TextView) findViewById(R.id.mc_next);
		mProgressSeekBar = (SeekBar) findViewById(R.id.mc_seekbar);
		mTimeText = (TextView) findViewById(R.id.mc_time);
		mVideoSwitcher = (EasySwitcher) findViewById(R.id.mc_switcher);

		View.OnClickListener clickListener = new ControllerClickListener();
		mPlayButton.setOnClickListener(clickListener);
		mPreviousButton.setOnClickListener(clickListener);
		mNextButton.setOnClickListener(clickListener);
		mProgressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
		mVideoSwitcher.setEasySwitcherCallback(new VideoSwitcherCallback());
		setPlayState(PlayState.PAUSE);
		setControllerMode(PageType.PORTRAIT);
	}

	public void setMediaControl(MediaControl mediaControl) {
		mMediaControl = mediaControl;
	}

	public void setPlayState(PlayState playState) {
		mPlayState = playState;
		mPlayButton.setText(playState == PlayState.PLAY ? "❚❚" : "▶");
	}

	/**
	 * false 时（网页播放的视频）播放按钮不起作用
	 */
	public void setCanPlay(boolean canPlay) {
		mCanPlay = canPlay;
	}

	/**
	 * 进度，单位秒
	 */
	public void setProgressBar(int progress, int duration) {
		// Max is set first because SeekBar clamps progress to the current max: progress 300 with
		// an old max of 100 would stick at 100.
		mProgressSeekBar.setMax(duration);
		mProgressSeekBar.setProgress(progress);
	}

	public void setTimeTxt(int progress, int duration) {
		mTimeText.setText(formatTime(progress) + "/" + formatTime(duration));
	}

	public void setProgressSeekBarEnabled(boolean enabled) {
		mProgressSeekBar.setEnabled(enabled);
	}

	/**
	 * 直播没有进度，不显示进度条和时间
	 */
	public void setSeekbarIsVisible(int status) {
		// INVISIBLE rather than GONE keeps the bar's space in the layout.
		int visibility = status == ScheduleStatus.Living.type() ? INVISIBLE : VISIBLE;
		mProgressSeekBar.setVisibility(visibility);
		mTimeText.setVisibility(visibility);
	}

	/**
	 * 播放结束或切换视频时进度归零
	 */
	public void releaseProgress() {
		mProgressSeekBar.setProgress(0);
		mTimeText.setText(formatTime(0) + "/" + formatTime(0));
	}

	/**
	 * 横屏时显示上一节、下一节和节目选择
	 */
	public void setControllerMode(PageType pageType) {
		mPageType = pageType;
		updateSwitchViews();
	}

	public void initVideoList(List<VideoList> videoLists) {
		mAllVideoList = videoLists;
	}

	/**
	 * 当前播放的列表，其中正在播放的一节为 getPlayUrl()
	 */
	public void initPlayVideo(VideoList videoList) {
		mPlayVideoList = videoList;
		// The reset makes the first schedule the choice when none matches the playing URL's ID.
		// When several match, the last one wins because the loop never stops early.
		mCurrentIndex = 0;
		List<String> titles = new ArrayList<>();
		// A null videoList yields an empty schedule list here, so the loop is skipped and the
		// index stays 0.
		List<VideoUrl> urls = getScheduleList();
		for (int i = 0; i < urls.size(); i++) {
			VideoUrl url = urls.get(i);
			// Null titles become empty strings, so the switcher rows stay aligned with the
			// schedules by index.
			titles.add(url.getScheduleTitle() == null ? "" : url.getScheduleTitle());
			if (videoList.getPlayUrl() != null && url.getID() != null
					&& url.getID().equals(videoList.getPlayUrl().getID())) {
				mCurrentIndex = i;
			}
		}
		mVideoSwitcher.setSwitchData(titles, mCurrentIndex);
		updateSwitchViews();
	}

	public void hide() {
		// The popup is a separate window, so it is closed explicitly; hiding this view would not
		// remove it.
		mVideoSwitcher.closeSwitchList();
		setVisibility(GONE);
	}

	private List<VideoUrl> getScheduleList() {
		// Returns a new empty list instead of null, so callers can use size() directly.
		if (mPlayVideoList == null || mPlayVideoList.getMeetScheduleList() == null) {
			return new ArrayList<>();
		}
		return mPlayVideoList.getMeetScheduleList();
	}

	private void updateSwitchViews() {
		boolean show = mPageType != PageType.PORTRAIT && getScheduleList().size() > 1;
		// Example outside portrait with three schedules at index 0: previous is hidden, while next
		// and the switcher are shown.
		mPreviousButton.setVisibility(show && mCurrentIndex > 0 ? VISIBLE : GONE);
		mNextButton.setVisibility(show && mCurrentIndex < getScheduleList().size() - 1 ? VISIBLE : GONE);
		mVideoSwitcher.setVisibility(show ? VISIBLE : GONE);
	}

	/**
	 * 播放同一列表中的第 index 节
	 */
	private void switchTo(int index, int type) {
		List<VideoUrl> urls = getScheduleList();
		// An index out of range, such as previous at index 0, or a missing MediaControl leaves
		// everything unchanged.
		if (index < 0 || index >= urls.size() || mMediaControl == null) {
			return;
		}
		mCurrentIndex = index;
		// The switcher's fields are set directly rather than through setSwitchData, so its item
		// list is kept.
		mVideoSwitcher.mDefaultSelection = index;
		mVideoSwitcher.mSelectItemTxt.setText(urls.get(index).getScheduleTitle());
		updateSwitchViews();
		// The player is told last, after the bar already shows the new schedule.
		mMediaControl.set_previous_next(urls.get(index), type);
	}

	/**
	 * 秒数显示为 分:秒，超过一小时为 时:分:秒
	 */
	static String formatTime(int seconds) {
		// Example: 3725 s gives 1:02:05 and 125 s gives 02:05; with no hour part, the minutes keep
		// two digits.
		int hours = seconds / 3600;
		int minutes = seconds % 3600 / 60;
		int secs = seconds % 60;
		if (hours > 0) {
			return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
		}
		return String.format(Locale.US, "%02d:%02d", minutes, secs);
	}

	private class ControllerClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (mMediaControl == null) {
				return;
			}
			if (v == mPlayButton) {
				// mCanPlay blocks only the play button; previous and next still work.
				if (!mCanPlay) {
					return;
				}
				if (mPlayState == PlayState.PLAY) {
					mMediaControl.pause();
				} else {
					mMediaControl.start();
				}
			} else if (v == mPreviousButton) {
				switchTo(mCurrentIndex - 1, SWITCH_PREVIOUS);
			} else if (v == mNextButton) {
				switchTo(mCurrentIndex + 1, SWITCH_NEXT);
			}
		}
	}

	private class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only finger drags update the time label; when the player sets progress it must also
			// call setTimeTxt.
			if (fromUser) {
				setTimeTxt(progress, seekBar.getMax());
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			if (mMediaControl != null) {
				mMediaControl.scroll();
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Progress is in seconds, matching setProgressBar, and is sent only once the drag
			// ends.
			if (mMediaControl != null) {
				mMediaControl.seekTo(seekBar.getProgress());
			}
		}
	}

	private class VideoSwitcherCallback implements EasySwitcher.EasySwitcherCallback {
		@Override
		public void onItemSelected(int index, String text) {
			// Choosing the schedule that is already playing does nothing.
			if (index != mCurrentIndex) {
				switchTo(index, SWITCH_SELECT);
			}
		}

		@Override
		public void onShowItemList() {
		}
	}
}
