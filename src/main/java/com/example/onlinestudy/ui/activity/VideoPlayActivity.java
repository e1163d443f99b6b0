/*
 * Runs the playback screen for one meeting, course or document. It takes the meeting id and an
 * optional video id from the launching intent, requests play info from the server, and fills the
 * header in handlePlayInfo: title, description icons, comments, pay bar and purchase buttons.
 * handlePlayInfo then requests the schedule list. Video selection, buy prompts and web-file links
 * arrive as EventBus events, handled by the @Subscribe methods between registration in onCreate
 * and unregistration in onDestroy. Several bottom-sliding layers share the currentLayer field.
 * Rotation, buy events and onResume consult that field, and rotation also resizes the player and
 * hides or restores the info panel.
 */
package com.example.onlinestudy.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dd.processbutton.iml.SubmitProcessButton;
import com.example.okhttp.NetworkUtils;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.MeetStyle;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ProductType;
import com.example.onlinestudy.base.api.PurchaseStatus;
import com.example.onlinestudy.base.api.PurchaseStyle;
import com.example.onlinestudy.base.api.UserType;
import com.example.onlinestudy.callback.CloseListener;
import com.example.onlinestudy.callback.ProgressButtonUpdater;
import com.example.onlinestudy.callback.VideoPlayerListener;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.JsonVideoList;
import com.example.onlinestudy.model.JsonVideoPlayInfo;
import com.example.onlinestudy.model.VideoComment;
import com.example.onlinestudy.model.VideoDescriptionIcon;
import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoPlayInfo;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.model.event.BuyEvent;
import com.example.onlinestudy.model.event.VideoListChildIDEvent;
import com.example.onlinestudy.model.event.WebFileEvent;
import com.example.onlinestudy.ui.adapter.VideoCommentsAdapter;
import com.example.onlinestudy.ui.popupwindow.CommentLayer;
import com.example.onlinestudy.ui.popupwindow.ExpertListLayer;
import com.example.onlinestudy.ui.popupwindow.OffLineApplyPopu;
import com.example.onlinestudy.ui.popupwindow.OnlineApplyPopu;
import com.example.onlinestudy.ui.popupwindow.VideoListLayer;
import com.example.onlinestudy.ui.popupwindow.WatchUserLayer;
import com.example.onlinestudy.ui.popupwindow.WebViewLayer;
import com.example.onlinestudy.ui.popupwindow.position.PopupPositioner;
import com.example.onlinestudy.ui.service.FileDownloadService;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.DensityUtil;
import com.example.onlinestudy.util.FileUtil;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.ViewHistoryReporter;
import com.example.onlinestudy.widget.CircleTransformation;
import com.example.onlinestudy.widget.LimitedEditText;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.SolidToast;
import com.example.onlinestudy.widget.player.MediaTopLayer;
import com.example.onlinestudy.widget.player.PageType;
import com.example.onlinestudy.widget.player.SuperVideoPlayer;

import com.permission.core.RationaleListener;
import com.permission.request.PermissionDenied;
import com.permission.request.PermissionGranted;
import com.permission.request.PermissionRequest;
import java.io.File;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as click listener for its own buttons, as the player's playback and view-history callback,
 * and as the progress-finish listener of ProgressButtonUpdater.
 */
public class VideoPlayActivity extends BaseToolBarActivity implements
		View.OnClickListener, VideoPlayerListener,
		ProgressButtonUpdater.ProgressFinishListener, SuperVideoPlayer.VideoPlayCallback {
	public static final boolean DEBUG_ENABLED = true;
	private static final String TAG = "VideoPlayActivity";
	/**
	 * Query values sent unchanged by loadScheduleList on every schedule request; the page size and
	 * schedule type are passed as strings.
	 */
	public String defaultPageSize = "1000";
	public String keyword = "";
	public String scheduleType = "2";
	/**
	 * Intent extra keys written by the static launch helpers and read back in initViews.
	 */
	public static String MEET_ID_KEY = "meet_id";
	public static String VIDEO_ID_KEY = "video_id";
	public static String FROM_LAUNCHPAGE_KEY = "isFromLaunchpage";
	private View payStatusLayout;
	private View contentView;
	LoadingLayout loadingLayout;

	private View headView;// 评论列表头部

	private View playButton;
	private View videoInfoLayout;// 视频描述信息layer
	private ImageView playerBgView;
	private SuperVideoPlayer videoPlayer;
	MediaTopLayer mediaTopLayer;
	private LinearLayout iconLayout;
	private LinearLayout videoListEntry;
	private TextView titleView;// 视频title
	private ImageView videoImageView;// 视频title右边的图标。非网络、文学不显示
	private RecyclerView commentList;// 评论列表view
	VideoListLayer videoListLayer;
	private CommentLayer commentLayer;
	private ExpertListLayer expertListLayer;
	private WebViewLayer webViewLayer;
	private WatchUserLayer watchUserLayer;
	LinearLayout currentLayer;
	private Button offlineButton;
	SubmitProcessButton onlineButton;
	private PopupWindow applyPopup;
	private PopupPositioner popupHelper;
	/**
	 * Last position reported by onPlayPaused; the play button resumes from it through goOnPlay.
	 */
	private int playPosition;
	private boolean isPreview;
	/**
	 * Login state captured in initListeners; onResume compares the current state against it to
	 * decide whether to re-fetch.
	 */
	private boolean lastLoginState;
	VideoCommentsAdapter commentAdapter;
	LimitedEditText commentEditText;
	private Button sendButton;
	// data
	private String meetId;// 会议id
	/**
	 * Starts as the intent's video id and is set to null by onPlayStarted, so the play button
	 * opens the requested video only until playback first begins.
	 */
	String videoId;// 点播列表会议id
	private String userToken;
	/**
	 * purchaseStatus, meetType and meetStyle are copied from playInfo in handlePlayInfo and stay 0
	 * until a successful response arrives.
	 */
	private int purchaseStatus;// pay status
	private int meetType;
	private int meetStyle;
	/**
	 * Stays -1 until initViews reads it from preferences; it is not refreshed afterwards, unlike
	 * userToken in onResume.
	 */
	private int userType = -1;// 用户类型
	private VideoPlayInfo playInfo;// 播放信息
	List<VideoComment> comments;// 评论list
	private List<VideoList> videoLists;// 视频列表
	private VideoList videoList;
	private VideoUrl videoUrl;// 视频
	/**
	 * Must be non-null, together with videoId, for the play button to jump to the requested video.
	 */
	JsonVideoList videoListData;// 视频列表
	private String fileUrl;// 下载文件地址
	private String fileName;// 下载文件名
	TextView emptyCommentView;// 空评论view
	TextView commentCountView;// 评论数量view
	boolean isFromLaunchpage;// 是否来自初始页面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the navigation bar; the sticky immersive flag lets a swipe show it briefly before
		// it hides again.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		setContentView(R.layout.activity_video_play);
		// Pairs with the unregister in onDestroy; the @Subscribe handlers below receive events
		// only while registered.
		EventBus.getDefault().register(this);
		// initViews must run first because initListeners immediately uses loadingLayout, meetId
		// and userToken, which are set there.
		initViews();
		initListeners();
	}

	/**
	 * init views
	 */
	private void initViews() {
		isFromLaunchpage = getIntent().getBooleanExtra(FROM_LAUNCHPAGE_KEY,
				false);
		meetId = getIntent().getStringExtra(MEET_ID_KEY);
		videoId = getIntent().getStringExtra(VIDEO_ID_KEY);
		isPreview = getIntent().getBooleanExtra(ExtraKeys.fromWap, false);
		// Token and user type are read once here; onResume re-reads the token but not the user
		// type.
		userToken = ConfigProvider.getUserPrefs().getToken();
		userType = ConfigProvider.getUserPrefs().getUserType();

		loadingLayout = (LoadingLayout) findViewById(R.id.fl_loading);
		videoPlayer = (SuperVideoPlayer) findViewById(R.id.video_player_item_1);
		contentView = findViewById(R.id.fl_view);
		playerBgView = (ImageView) findViewById(R.id.iv_player_bg);
		playButton = findViewById(R.id.play_btn);
		payStatusLayout = findViewById(R.id.ll_pay_status);
		mediaTopLayer = (MediaTopLayer) findViewById(R.id.top_layer);
		videoInfoLayout = findViewById(R.id.videoinfo_layout);

		// The header is inflated without a parent and later installed as the adapter header, so
		// its children are looked up through headView rather than the activity.
		headView = LayoutInflater.from(this).inflate(
				R.layout.videoplay_head, null);
		videoListEntry = (LinearLayout) headView.findViewById(R.id.ll_videolist);
		titleView = (TextView) headView.findViewById(R.id.video_title);
		videoImageView = (ImageView) headView.findViewById(R.id.img_video);
		iconLayout = (LinearLayout) headView.findViewById(R.id.layout_icon);
		emptyCommentView = (TextView) headView
				.findViewById(R.id.tv_empty_comment);
		commentCountView = (TextView) headView.findViewById(R.id.comment_count);
		commentEditText = (LimitedEditText) headView.findViewById(R.id.et_comment);
		commentEditText.setMaxLines(30);
		sendButton = (Button) headView.findViewById(R.id.bt_send);
		commentList = (RecyclerView) findViewById(R.id.comment_list);
		videoListLayer = (VideoListLayer) findViewById(R.id.layout_videolistlayer);
		commentLayer = (CommentLayer) findViewById(R.id.layout_commentlayer);
		expertListLayer = (ExpertListLayer) findViewById(R.id.layout_expertlistlayer);
		webViewLayer = (WebViewLayer) findViewById(R.id.layout_webviewlayer);
		watchUserLayer = (WatchUserLayer) findViewById(R.id.layout_watchuserlayer);
		commentAdapter = new VideoCommentsAdapter(this);

		onlineButton = ((SubmitProcessButton) findViewById(R.id.bt_online));
		offlineButton = ((Button) findViewById(R.id.bt_offline));
	}

	/**
	 * init event listeners
	 */
	private void initListeners() {
		// Despite its name, this shows the loading state and starts the play-info request, so
		// loadingLayout must already be assigned.
		cancelMatchingRequests();
		loadingLayout.setOnRetryClickListener(new VideoPlayClickListener(this));

		videoListEntry.setOnClickListener(this);

		mediaTopLayer.setTopPortraitLayer(topLayerListener);

		playButton.setOnClickListener(this);
		videoPlayer.setVideoPlayCallback(this);
		videoPlayer.addViewHistoryListener(this);

		commentAdapter.setHeaderView(headView);
		commentList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		commentList.setLayoutManager(new LinearLayoutManager(this));
		commentList.setAdapter(commentAdapter);

		commentCountView.setOnClickListener(this);

		sendButton.setOnClickListener(this);

		onlineButton.setOnClickListener(this);
		offlineButton.setOnClickListener(this);
		// Snapshot for the login comparison in onResume.
		lastLoginState = ConfigProvider.getUserPrefs().isLoggedIn();
	}

	/**
	 * 显示图标
	 * 
	 * @param icons
	 */
	private void showDescriptionIcons(List<VideoDescriptionIcon> icons) {
		// The old icons are removed only when the new list is non-empty, so a null or empty list
		// leaves the previously shown icons in place.
		if (icons != null && !icons.isEmpty()) {
			iconLayout.removeAllViews();
			for (VideoDescriptionIcon icon : icons) {
				View v = LayoutInflater.from(this).inflate(R.layout.icon_video_description,
						null);
				ImageView imageView = (ImageView) v.findViewById(R.id.iv_icon_img);
				TextView textView = (TextView) v.findViewById(R.id.tv_icon_name);
				// Skips starting an image load while the activity is finishing.
				if (!isFinishing()) {
					Glide.with(getApplicationContext()).load(icon.getIcoUrl())
							.transform(new BitmapTransformation[] {new CircleTransformation(getApplicationContext())})
							.placeholder(R.drawable.oval).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
				}
				textView.setText(icon.getVideoName());
				imageView.setOnClickListener(new VideoPlayDescriptionClickListener(this, icon));

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// Margins are raw pixels (15 left, 15 right), not density-scaled.
				params.setMargins(15, 0, 15, 0);

				v.setLayoutParams(params);
				iconLayout.addView(v);
			}
		}
	}

	/**
	 * 处理播放信息
	 * 
	 * @param videoPlayInfo
	 */
	void handlePlayInfo(JsonVideoPlayInfo videoPlayInfo) {
		int arrowPic = R.drawable.right_arrow;// 右边箭头图片
		// Result states: null response shows the empty view, code 1 shows the error view, null
		// data shows empty again, and anything else fills the screen.
		if (videoPlayInfo == null) {
			loadingLayout.showEmpty();
		} else if (videoPlayInfo.getCode() == 1) {
			loadingLayout.showError();
		} else {
			playInfo = videoPlayInfo.getData();
			if (playInfo == null) {
				loadingLayout.showEmpty();
			} else {
				mediaTopLayer.setVideoPlayInfo(playInfo);
				loadingLayout.showContent();
				// The schedule list is requested only after play info has loaded successfully.
				loadScheduleList();
				meetType = playInfo.getMeetType();
				purchaseStatus = playInfo.getPurchaseStatus();
				meetStyle = playInfo.getMeetStyle();
				titleView.setText(playInfo.getMeetName());
				// Literature items and offline-only meetings cannot be played here, so the play
				// button, title icon and arrow are hidden and the video list entry is disabled.
				if (playInfo.getMeetType() == ProductType.Literature.type()
						|| (meetType == ProductType.Meet.type() && meetStyle == MeetStyle.Offline.style())) {
					playButton.setVisibility(View.GONE);
					videoImageView.setVisibility(View.GONE);
					titleView.setCompoundDrawablesWithIntrinsicBounds(null,
							null, null, null);
					videoListEntry.setEnabled(false);
				} else {
					playButton.setVisibility(View.VISIBLE);
					videoImageView.setVisibility(View.VISIBLE);
					titleView.setCompoundDrawablesWithIntrinsicBounds(
							null,
							null,
							ContextCompat.getDrawable(this,
									R.drawable.right_arrow), null);
					videoListEntry.setEnabled(true);
				}
				Glide.with(getApplicationContext())
						.load(playInfo.getMeetPhonePic())
						.centerCrop()
						.placeholder(R.drawable.bg_app_default)
						.diskCacheStrategy(DiskCacheStrategy.RESULT).into(playerBgView);

				String totalCount = String.valueOf(playInfo.getTotalcount());
				commentCountView.setText(AppUtils.formatTotalCount(this,
						getString(R.string.comment_count), totalCount));
				// The right arrow appears only when the response's record count is above 0; with a
				// count of 0 the comment count cannot be tapped visually as a link.
				commentCountView.setCompoundDrawablesWithIntrinsicBounds(
						0,
						0,
						videoPlayInfo.getRecordCount() > 0 ? arrowPic : 0,
						0);

				comments = playInfo.getMeetingCommentList();
				showDescriptionIcons(playInfo.getH5ElementList());
				if (comments == null || comments.isEmpty()) {
					emptyCommentView.setVisibility(View.VISIBLE);
				} else {
					emptyCommentView.setVisibility(View.GONE);
				}
				commentAdapter.setComments(comments);
				// The pay bar is hidden only for free non-literature items; literature always
				// shows it, even when free.
				if (playInfo.isFree()
						&& meetType != ProductType.Literature.type()) {
					payStatusLayout.setVisibility(View.GONE);
				} else {
					payStatusLayout.setVisibility(View.VISIBLE);
				}
				updateActionButtons(purchaseStatus, meetType, meetStyle);
				videoListLayer.setData(playInfo);

				// A VIP user always gets the VIP tip. Otherwise the expiry tip appears only for
				// non-literature items whose purchase style is Replay or LiveAndReplay.
				if (userType == UserType.Vip.type()) {
					SolidToast
							.makeText(this,
									getString(R.string.vip_free_tip),
									3000,
									Gravity.TOP)
							.setBackgroundColorRes(R.color.colorPrimaryDark)
							.show();
				} else if (playInfo.getMeetType() != ProductType.Literature
						.type()
						&& (playInfo.getPurchaseStyle() == PurchaseStyle.Replay
								.style() || playInfo.getPurchaseStyle() == PurchaseStyle.LiveAndReplay
								.style())) {
					showExpiryTip(playInfo);
				}
			}
		}
	}

	@Subscribe
	public void onVideoListChildIdEvent(VideoListChildIDEvent event) {
		// Stores the chosen URL and list so the play button can later replay them, marks the
		// selection in the list layer, syncs the top layer and then starts playback.
		videoUrl = event.videoUrl;
		videoList = event.videoList;
		videoLists = event.videoLists;
		videoListLayer.setSelectorItem(videoUrl);
		mediaTopLayer.initVideoList(videoLists, videoUrl, videoList);
		playVideo(videoUrl.getID(), videoLists, event.screenOrientation);
	}

	@Subscribe
	public void onBuyEvent(BuyEvent event) {
		// If the video list layer is the one open, it is closed first so the online apply popup is
		// not shown on top of it.
		if (event.alertBuy) {
			if (currentLayer != null) {
				if (currentLayer == videoListLayer) {
					videoListLayer.onClosePopu();
				}
			}
			showOnlineApplyPopup();
		}
	}

	@Subscribe
	public void onWebFileEvent(WebFileEvent event) {
		// Web-file links are acted on only while the web view layer is the current layer.
		if (currentLayer != null) {
			if (currentLayer == webViewLayer) {
				fileUrl = event.url;
				if (StringUtil.isEmptyOrNull(fileUrl)) {
					return;
				}
				if (!StringUtil.isEmptyOrNull(fileUrl) && fileUrl.endsWith("")) {
					Intent it = new Intent(Intent.ACTION_VIEW);

					it.setDataAndType(Uri.parse(fileUrl), "video/mp4");
					startActivity(it);
				} else {
					if (!Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						// 提示用户插入外存。
						Toast toast = Toast.makeText(this, "",
								Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						return;
					} else {
						PermissionRequest.with(this).requestCode(101).rationale(downloadPermissionCallback)
								.permission(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}).send();
					}
				}
			}
		}
	}


	public void playVideo(String id, List<VideoList> videoLists,
			int screenOrientation) {
		// The size is set for the orientation carried by the event before the background image and
		// play button are hidden and the player is shown.
		resizePlayer(screenOrientation);
		playerBgView.setVisibility(View.GONE);
		playButton.setVisibility(View.GONE);
		videoPlayer.setVisibility(View.VISIBLE);
		Log.e(TAG, "videoUrlID:" + id + "meetType:" + meetType);
		videoPlayer.loadMultipleVideo(videoLists, id, userToken, playInfo);
		videoPlayer.setWindow(getWindow());
	}

	public void resizePlayer(int orientation) {
		// In portrait the player fills the screen width and is 200dp tall, so at density 3.0 it
		// becomes 600 px high. In landscape it takes the full display size. Any other orientation
		// value leaves the size unchanged.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
			float screenWidth = DensityUtil.getScreenWidth(this);
			float playHeight = DensityUtil.dp2px(this, 200F);
			videoPlayer.getLayoutParams().width = (int) screenWidth;
			videoPlayer.getLayoutParams().height = (int) playHeight;
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
			float screenWidth = DensityUtil.getDisplayWidth(this);
			float playHeight = DensityUtil.getDisplayHeight(this);
			videoPlayer.getLayoutParams().width = (int) screenWidth;
			videoPlayer.getLayoutParams().height = (int) playHeight;
		}
	}

	/**
	 * 获取会议播放信息
	 */
	void cancelMatchingRequests() {
		// Shows the loading state until VideoPlayInfoCallback reports back.
		loadingLayout.showLoading();

		OnlineStudyApi.getVideoPlayInfo(this,
				"/api/GetMeetPlay", meetId, userToken,
				new VideoPlayInfoCallback(this));
	}

	void loadScheduleList() {
		// Fetched after each successful play-info load and again in onResume when the login state
		// changes while the video list layer is open.
		OnlineStudyApi.listVideos(this,
				"/api/GetRoomScheduleList", meetId, userToken,
				scheduleType, keyword, defaultPageSize,
				new VideoListCallback(this));
	}

	/**
	 * 发送消息
	 * 
	 * @param text
	 */
	void sendComment(String text) {
		// The edit text is made unclickable while the post is in flight. The token is read fresh
		// from preferences rather than taken from userToken.
		commentEditText.setClickable(false);
		String token = ConfigProvider.getUserPrefs().getToken();

		OnlineStudyApi.postComment(this,
				"/api/AddComment", meetId, token, text,
				new CommentSubmitCallback(this));
	}

	/**
	 * 获取评论信息
	 */
	void loadOnlineComments() {
		// Always requests the first page, with 20 comments per page.
		OnlineStudyApi.listVideoComments(this,
				"/api/GetOnlineCommentList", meetId, "1", "20",
				new VideoCommentsCallback(this));
	}

	/**
	 * Same empty check as in handlePlayInfo, reusable after the comments list is replaced.
	 */
	final void updateEmptyCommentView() {
		if (comments == null || comments.isEmpty()) {
			emptyCommentView.setVisibility(View.VISIBLE);
		} else {
			emptyCommentView.setVisibility(View.GONE);
		}
	}

	public void showCommentLayer() {
		currentLayer = commentLayer;
		commentLayer.initNetData(meetId, layerCallback);
		AnimUtil.slideInFromBottom(commentLayer);
	}

	public void showWebViewLayer(String templateName, String cloudUrl,
			int screenOrientation) {
		int meettype;
		currentLayer = webViewLayer;
		// The web page gets meettype 2 for literature and 1 for everything else. For example,
		// meetId 42 on a course produces base?meetingId=42&meettype=1.
		if (meetType == ProductType.Literature.type()) {
			meettype = 2;
		} else {
			meettype = 1;
		}
		StringBuilder urlBuilder = new StringBuilder(cloudUrl);
		urlBuilder.append("?").append("meetingId").append("=").append(meetId)
				  .append("&").append("meettype").append("=").append(meettype);
		webViewLayer.initNetData(templateName, urlBuilder.toString(), layerCallback,
				screenOrientation);
		AnimUtil.slideInFromBottom(webViewLayer);
	}

	public void showExpertLayer() {
		currentLayer = expertListLayer;
		expertListLayer.initNetData(meetId, layerCallback);
		AnimUtil.slideInFromBottom(expertListLayer);
	}

	public void showWatchUserLayer() {
		currentLayer = watchUserLayer;
		watchUserLayer.initNetData(meetId, layerCallback);
		AnimUtil.slideInFromBottom(watchUserLayer);
	}

	public void showVideoListLayer() {
		// Unlike the other layers, this one loads nothing here; its data was supplied by
		// videoListLayer.setData in handlePlayInfo.
		currentLayer = videoListLayer;
		AnimUtil.slideInFromBottom(videoListLayer);
	}

	/**
	 * 显示线下apply popup
	 */
	public void showOfflineApplyPopup() {
		applyPopup = new OffLineApplyPopu(this, meetId, purchaseStatus);
		// Dims the activity window to 0.7 alpha behind the popup. The window stays dimmed until it
		// is reset elsewhere, for example by the dismiss listener.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7F;
		getWindow().setAttributes(lp);
		// Lets the popup resize when the keyboard opens, since the offline form takes input. The
		// online popup does not set this.
		applyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupHelper = new PopupPositioner(payStatusLayout, applyPopup);
		popupHelper.setBehavior(true, true);
		popupHelper.showAtBottom(payStatusLayout, 3);
		applyPopup
				.setOnDismissListener(new VideoPlayPopupDismissListener(this));
	}

	/**
	 * 显示线上apply popup
	 */
	public void showOnlineApplyPopup() {
		// The online popup uses the bottom-sheet placement and a different dismiss listener than
		// the offline one; it also receives meetType.
		applyPopup = new OnlineApplyPopu(this, meetId, meetType, purchaseStatus);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7F;
		getWindow().setAttributes(lp);

		popupHelper = new PopupPositioner(payStatusLayout, applyPopup);
		popupHelper.setBehavior(true, true);
		popupHelper.showAtBottomSheet(payStatusLayout, 3);
		applyPopup
				.setOnDismissListener(new VideoPlayPopupDismissAlphaListener(this));
	}

	public void toggleOrientation() {
		// Any requested orientation other than landscape, including unspecified, switches to
		// landscape.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
	
	private void setLayerVisibility(int orientation) {
		// Hides the open layer in landscape so the full-screen player covers the screen, and shows
		// it again in portrait. Nothing happens when no layer has been opened.
		if (currentLayer != null) {
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				currentLayer.setVisibility(View.GONE);
			} else {
				currentLayer.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back in landscape only returns to portrait; a second back press then leaves.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			return;
		}
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the screen was opened from the launch page and is in portrait, back opens
		// MainActivity and finishes, consuming the key. Otherwise the default handling continues,
		// which ends in onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isFromLaunchpage
					&& getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				startActivity(new Intent(this, MainActivity.class));
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Guards against a configuration change arriving before the player view is bound.
		if (videoPlayer == null) {
			return;
		}
		// Landscape sets the fullscreen window flag and hides the info panel. Portrait clears the
		// fullscreen and no-limits flags and restores the panel. Each branch also updates the
		// player page type, the top layer and the open layer.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().getDecorView().invalidate();
			resizePlayer(Configuration.ORIENTATION_LANDSCAPE);
			videoInfoLayout.setVisibility(View.GONE);
			videoPlayer.setPageType(PageType.LANDSCAPE);
			mediaTopLayer.setVideoTopLayer(PageType.LANDSCAPE);
			setLayerVisibility(Configuration.ORIENTATION_LANDSCAPE);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			WindowManager.LayoutParams attr = getWindow().getAttributes();
			attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attr);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			resizePlayer(Configuration.ORIENTATION_PORTRAIT);
			videoInfoLayout.setVisibility(View.VISIBLE);
			videoPlayer.setPageType(PageType.PORTRAIT);
			mediaTopLayer.setVideoTopLayer(PageType.PORTRAIT);
			setLayerVisibility(Configuration.ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public void onControllerShown(boolean showTopLayer) {
		// Both animations are loaded on every call. On hide, visibility is not changed here; the
		// listener on the exit animation receives its end.
		Animation topUp = AnimationUtils.loadAnimation(this,
				R.anim.anim_enter_from_top);
		Animation topDown = AnimationUtils.loadAnimation(this,
				R.anim.anim_exit_from_top);
		if (showTopLayer) {
			mediaTopLayer.setVisibility(View.VISIBLE);
			mediaTopLayer.startAnimation(topUp);
		} else {
			topDown.setAnimationListener(new VideoPlayAnimationEndListener(this));
			mediaTopLayer.startAnimation(topDown);
		}

	}

	private void restorePortrait() {
		if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public void onPlayReset() {
		// A reset is treated like a finish: the play button reappears.
		onPlayFinished();
	}

	@Override
	public void onPlayFinished() {
		playButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPlayStarted() {
		// Clearing videoId makes later play-button taps resume or replay instead of jumping back
		// to the requested video.
		videoId = null;
		playButton.setVisibility(View.GONE);
	}

	@Override
	public void onPlayPaused(int position) {
		this.playPosition = position;
	}

	@Override
	public void onFinished() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player and the background image request before unregistering from EventBus.
		videoPlayer.close();
		Glide.clear(playerBgView);
		EventBus.getDefault().unregister(this);
	}

	public static void launch(Context context, String meetId) {
		// Opens without a specific video; the null id leaves the play button to resume or replay.
		launchWithVideoId(context, meetId, null);
	}

	public static void launchWithFlag(Context context, String meetId,
			boolean isFromLaunchpage) {
		// Sets the launch-page flag but no video id.
		Intent intent = new Intent(context, VideoPlayActivity.class);
		intent.putExtra(MEET_ID_KEY, meetId);
		intent.putExtra(FROM_LAUNCHPAGE_KEY, isFromLaunchpage);
		context.startActivity(intent);
	}

	public static void launchWithVideoId(Context context, String meetId,
			String videoId) {
		// Sets no launch-page flag, so back in portrait follows the default behavior.
		Intent intent = new Intent(context, VideoPlayActivity.class);
		intent.putExtra(MEET_ID_KEY, meetId);
		intent.putExtra(VIDEO_ID_KEY, videoId);
		context.startActivity(intent);
	}

	/**
	 * 提示有效期
	 * 
	 * @param playInfo
	 */
	private void showExpiryTip(VideoPlayInfo playInfo) {
		// The meeting type name stays empty for types other than meeting, course and training.
		// Expired items show the expired message with that name; others also show the formatted
		// expiry date.
		String time = DateUtil.formatDate(playInfo.getAgingDateTime());
		String meetTypeName = "";
		if (meetType == ProductType.Meet.type()) {
			meetTypeName = getString(R.string.agency_meeting);
		} else if (meetType == ProductType.Course.type()) {
			meetTypeName = getString(R.string.course);
		} else if (meetType == ProductType.Train.type()) {
			meetTypeName = getString(R.string.train);
		}

		SolidToast
				.makeText(this,
						playInfo.isExpiry() ? String.format(
								getString(R.string.view_expired), meetTypeName)
								: String.format(
										getString(R.string.view_not_expired),
										meetTypeName, time),
						3000, Gravity.TOP)
				.setBackgroundColorRes(R.color.colorPrimaryDark).show();
	}

	private void updateActionButtons(int payState, int meetType, int meetStyle) {
		// Meetings and training choose buttons by meet style, courses show only the online button,
		// and literature shows only the online button. An offline button is disabled only for
		// non-group users who already hold an offline or online-plus-offline purchase. For
		// courses, the online button is disabled only for non-group users with an online purchase.
		if (meetType == ProductType.Meet.type()
				|| meetType == ProductType.Train.type()) {
			if (meetStyle == MeetStyle.Online.style()) {
				// 网络
				onlineButton.setVisibility(View.VISIBLE);
				offlineButton.setVisibility(View.GONE);
				onlineButton.setText("");
			} else if (meetStyle == MeetStyle.Offline.style()) {
				// 线下
				onlineButton.setVisibility(View.GONE);
				offlineButton.setVisibility(View.VISIBLE);
				if (userType != UserType.Group.type()
						&& (payState == PurchaseStatus.Offline.status() || payState == PurchaseStatus.OnlineAndOffline
								.status())) {
					offlineButton.setText("");
					offlineButton.setEnabled(false);
				} else {
					offlineButton.setText("");
				}
			} else if (meetStyle == MeetStyle.OnlineAndOffline.style()) {
				// 网络+线下
				onlineButton.setVisibility(View.VISIBLE);
				offlineButton.setVisibility(View.VISIBLE);
				onlineButton.setText("");
				if (userType != UserType.Group.type()
						&& (payState == PurchaseStatus.Offline.status() || payState == PurchaseStatus.OnlineAndOffline
								.status())) {
					offlineButton.setText("");
					offlineButton.setEnabled(false);
				} else {
					offlineButton.setText("");
				}
			}
		} else if (meetType == ProductType.Course.type()) {
			// 专家课程
			onlineButton.setVisibility(View.VISIBLE);
			offlineButton.setVisibility(View.GONE);
			if (userType != UserType.Group.type()
					&& payState == PurchaseStatus.Online.status()) {
				onlineButton.setText("");
				onlineButton.setEnabled(false);
			} else {
				onlineButton.setText("");
			}
		} else if (meetType == ProductType.Literature.type()) {
			// 文学
			onlineButton.setVisibility(View.VISIBLE);
			offlineButton.setVisibility(View.GONE);
			if (userType != UserType.Group.type()
					&& (payState == PurchaseStyle.Literature.style() || playInfo
							.isFree())) {
				onlineButton.setText("");
			} else {
				onlineButton.setText("");
			}
		}
	}

	/**
	 * 文件下载
	 */
	private void downloadDocument(String downloadUrl) {
		// An empty or null URL does nothing.
		if (StringUtil.isEmptyOrNull(downloadUrl)) {
			return;
		}
		String saveDir = FileUtil.getDownloadDir(this);
		// The save name is the last path segment of the trimmed URL, so .../docs/a.pdf is saved as
		// a.pdf in the download directory.
		File file = new File(downloadUrl.trim());
		fileName = file.getName();
		String saveFilePath = saveDir + File.separator + (fileName);
		// An already-saved file is not fetched again; an alert names the directory instead.
		if (!FileUtil.fileExists(saveFilePath)) {
			ProgressButtonUpdater progressUpdater = new ProgressButtonUpdater(
					this);
			OnlineStudyApi.requestObject(this, downloadUrl, fileName, saveDir,
					new VideoPlayDownloadCallback(this, saveFilePath, saveDir,
							progressUpdater));
		} else {
			showAlert(String.format(getString(R.string.already_download),
					saveDir));
		}
	}

	public void showAlert(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.create();
		builder.show();
	}

	private void handleOnlinePurchase(VideoPlayInfo playInfo) {
		if (playInfo != null) {
			// A null playInfo does nothing. Literature that is bought online or free is downloaded
			// directly; everything else opens the online apply popup.
			if (playInfo.getMeetType() == ProductType.Literature.type()
					&& (playInfo.getPurchaseStatus() == PurchaseStatus.Online
							.status() || this.playInfo.isFree())) {
				downloadDocument(playInfo.getFilePath());
			} else {
				showOnlineApplyPopup();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Drops taps that SystemUtil treats as repeats.
		if (SystemUtil.isRepeatClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.ll_videolist:// 点播列表入口
			showVideoListLayer();
			break;
		case R.id.bt_send:// 评论
			// Posting a comment requires login; blank text after trimming is rejected with a
			// toast.
			if (LoginChecker.checkLogin(this)) {
				String text = commentEditText.getText().toString().trim();
				if (StringUtil.isEmptyOrNull(text)) {
					ToastUtil.showToast("发送内容不能为空");
				} else {
					sendComment(text);
				}
			}
			break;
		case R.id.comment_count:// 评论数量
			showCommentLayer();
			break;
		case R.id.play_btn:// 播放按钮
			if (!(currentLayer == null && currentLayer != videoListLayer && TextUtils
					.isEmpty(videoId))) {
				// When videoId and the list data are both present, the requested video is played
				// through the list layer. Otherwise a paused player resumes from playPosition, or
				// a chosen URL is replayed. Both of those paths need network.
				if (!TextUtils.isEmpty(videoId) && videoListData != null) {
					videoListLayer.onAppointedVideoPlay(videoId, videoListData);
				} else if (videoPlayer.isPaused()) {
					if (NetworkUtils.isNetworkAvailable(this)) {
						videoPlayer.goOnPlay(playPosition);
						playButton.setVisibility(View.GONE);
					} else {
						Toast.makeText(this, R.string.network_disconnect,
								Toast.LENGTH_SHORT).show();
					}
				} else {
					if (NetworkUtils.isNetworkAvailable(this)) {
						if (videoUrl == null) {
							ToastUtil.showToast("");
						} else {
							videoPlayer.replay();
							playButton.setVisibility(View.GONE);
						}
					} else {
						Toast.makeText(this, R.string.network_disconnect,
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				showVideoListLayer();
			}
			break;
		case R.id.bt_online:
			handleOnlinePurchase(playInfo);
			break;
		case R.id.bt_offline:
			showOfflineApplyPopup();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The token is refreshed on every resume, but re-fetching happens only when the login
		// state differs from the snapshot.
		boolean currentLoginState = ConfigProvider.getUserPrefs().isLoggedIn();
		userToken = ConfigProvider.getUserPrefs().getToken();
		if (currentLoginState != lastLoginState) {
			cancelMatchingRequests();
			if (currentLayer != null) {
				if (currentLayer == videoListLayer) {
					loadScheduleList();
					// Reloads the schedule and gives the player the new token only when the video
					// list layer is the current layer.
					videoPlayer.notifyData(userToken);
				}
			}

			if (applyPopup != null) {
				// Exact class comparison, so only these two popup classes are notified.
				if (applyPopup.getClass() == OnlineApplyPopu.class) {
					((OnlineApplyPopu) applyPopup).notifyData();
				} else if (applyPopup.getClass() == OffLineApplyPopu.class) {
					((OffLineApplyPopu) applyPopup).notifyData();
				}
			}

		}
		// Resumes the image loads that onPause suspended.
		if (Glide.with(this).isPaused()) {
			Glide.with(this).resumeRequests();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses only when the player is visible, meaning playback was started through playVideo.
		if (videoPlayer.getVisibility() == View.VISIBLE) {
			videoPlayer.pausePlay();
		}
		Glide.with(this).pauseRequests();
	}

	/**
	 * Rationale handler for permission request code 101, the same code as the annotated grant and
	 * deny methods below.
	 */
	private RationaleListener downloadPermissionCallback = new VideoPlayWritePermissionCallback(this);

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		// Hands the result to the permission library so it can reach the methods annotated with
		// code 101.
		PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

	}

	// invoked through the permission library's annotation lookup
	@PermissionGranted(101)
	private void downloadFile() {
		// Downloads the fileUrl that onWebFileEvent stored before requesting the permission.
		FileDownloadService.startDownload(this, fileUrl);
	}

	// invoked through the permission library's annotation lookup
	@PermissionDenied(101)
	private void onDownloadPermissionDenied() {
		Toast.makeText(this, "获取权限失败，无法下载！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onViewHistoryChanged(int progress, VideoUrl videoUrl) {
		// Progress of 0 or less is not reported. Each report carries the current token and
		// meetType.
		if (progress > 0) {
			ViewHistoryReporter.reportViewHistory(this, progress, userToken,
					meetType, videoUrl);
		}
	}

	/**
	 * Field initializers run at construction, before onCreate, so these listeners exist when
	 * initListeners and the show*Layer methods use them.
	 */
	private MediaTopLayer.MediaTopLayerListener topLayerListener = new VideoPlayTopLayerListener(this);

	VideoListLayer.OnBuyingListener videoListListener = new VideoPlayListLayerListener(this);

	/**
	 * Handed to every layer's initNetData as its close callback.
	 */
	CloseListener layerCallback = new VideoPlayReleaseListener(this);

}
