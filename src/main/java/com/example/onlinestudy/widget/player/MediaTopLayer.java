/*
 * A header bar for the player that inflates a portrait and a landscape top layout, shows one of
 * them, and routes clicks on the back, follow, share and venue views through one onClick.
 * setVideoPlayInfo loads the play info that fills the title, the follow state, the request
 * parameters and the share prefix. initVideoList adds the venue list, stream and room, and
 * switches sharing to the room variant. Follow clicks send an add or cancel request, and the
 * selected state of the attention view serves as the follow flag. Sharing opens the Umeng panel
 * with five per-platform contents built from the stored info, so those setters must run before the
 * share view is clicked.
 */
package com.example.onlinestudy.widget.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ScheduleStatus;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoPlayInfo;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.ui.popupwindow.HallPopu;
import com.example.onlinestudy.ui.popupwindow.position.PopupPositioner;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.util.ShareUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

/**
 * 播放器头部的操作栏
 */
public class MediaTopLayer extends FrameLayout implements View.OnClickListener{
	/**
	 *	详情的 H5 地址
	 */
	public static String BASE_H5="http://video.example/play/Play/Index?meetingid=";

	public ImageView mSBack;//小屏幕返回
	/**
	 * Its selected state is the follow flag. setVideoPlayInfo sets it from isFollow(),
	 * sendAttentionApi reads it, and FollowResultCallback sets it true on a code of 0.
	 */
	public TextView mSmallAttention;//小屏幕关注
	public TextView mSmallhare;//小屏幕分享
	public ImageView mBBack;//大屏幕返回
	public TextView mVideoTitle;//大屏幕视频标题
	public TextView mMeetingPlace;//切换会场
	public View mTopLandscapeLayer;//横屏幕头部布局
	public View mTopPortraitLayer;//竖屏幕头部布局
	/**
	 * Set through setTopPortraitLayer. onClick sends both back clicks to it, so it has to be in
	 * place before either back view is clicked.
	 */
	public MediaTopLayerListener mMediaTopLayerImp;//顶部点击事件接口
	public HallPopu mHallPopu;//切换会场的弹出框
	public PopupPositioner mPopupWindowHelper;//定向popupwidget
	//数据

	public List<VideoList> mVideoLists;//切换会场弹出框的列表数据
	public String mVideoId;//播放器当前的视频 Id
	public String mMeetId;//当前节点所在产品的Id
	/**
	 * Holds the string code from setMeetType and is sent with follow requests, while mProductType
	 * keeps the raw int.
	 */
	public String mMeetType;//当前节点所在产品的类型
	public int mProductType;//当前产品的类型
	/**
	 * Read from the user prefs on each setVideoPlayInfo call, so it holds the user as of that
	 * call.
	 */
	public String mUserid;//userid
	/**
	 * Only initVideoList sets this to true. Once set, the share click builds room content instead
	 * of meeting content.
	 */
	private boolean isRoom;//有房间
	/**
	 * These three feed the room share builders, which dereference all of them. Both initVideoList
	 * and setVideoPlayInfo must have run before a room share.
	 */
	private VideoList mVideoList;
	private VideoUrl mVideoUrl;
	private VideoPlayInfo mVideoPlayInfo;
	/**
	 * Stays empty until getType matches types 1 to 4, so shares then carry no prefix.
	 */
	String type = "";//分享时的类型前缀
	//顶部布局的点击事件
	public interface MediaTopLayerListener {
		public void onBigBack();
		public void onItemSelected(int arg2);
		public void onFullScreenToggle();
		public void onSmallBack();
	}
	/**
	 * Every constructor ends in initView, so the child views exist and have listeners before any
	 * setter runs.
	 */
	public MediaTopLayer(Context context) {
		super(context);
		initView(context);
	}
	public MediaTopLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	public MediaTopLayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	//控件的点击事件
	@Override
	public void onClick(View v) {
		// Dispatch goes by view id, and clicks from any other view fall through with no effect.
		if (v.getId()==R.id.small_back) {//小屏幕返回
			mMediaTopLayerImp.onSmallBack();
		}else if (v.getId()==R.id.big_back) {//大屏幕返回
			mMediaTopLayerImp.onBigBack();
		}else if (v.getId()==R.id.small_attention) {//关注
			sendAttentionApi();
		}else if (v.getId()==R.id.small_share) {//分享
			if (isRoom) {
				onShareRoom();
			}else {
				onShareMeeting();
			}
		}else if(v.getId() == R.id.metting_place){//切换会场
			// The venue view is both the view that was clicked and the anchor for the popup.
			onShowhallPopu(mMeetingPlace);
		}
	}
	/**
	 * Stores the venue list for the popup, and the stream and room for room sharing. After this
	 * call every share uses the room variant.
	 */
	public void initVideoList(List<VideoList> list, VideoUrl url, VideoList roomList) {
		mVideoLists = list;
		mVideoUrl = url;
		mVideoList = roomList;
		isRoom = true;
	}
	//发起关注或取消关注请求
	void sendAttentionApi() {
		// Returns early when checkLogin gives false, so no dialog is shown and no request starts.
		if (!LoginChecker.checkLogin(getContext())) {
			return;
		}
		// An unselected view means not yet followed and sends AddFollow. A selected view sends
		// CancelFollow.
		if (!mSmallAttention.isSelected()) {
			addFollow();
		} else {
			cancelFollow();
		}
	}

	void addFollow() {
		// FollowResultCallback dismisses this dialog on both error and response.
		LoadingDialog.show(getContext());
		// mUserid, mMeetType and mMeetId come from setVideoPlayInfo and are null until it has run.
		OnlineStudyApi.addFavorite(getContext(), "/api/AddFollow",
				mUserid, mMeetType, this.mMeetId, new FollowResultCallback(this));
	}

	void cancelFollow() {
		LoadingDialog.show(getContext());
		OnlineStudyApi.removeFavorite(getContext(), "/api/CancelFollow",
				mUserid, mMeetType, this.mMeetId, new CancelFollowCallback(this));
	}
	//点击分享按钮
	void onShareMeeting(){
		// The context is cast to Activity, so this view must be hosted by an Activity. The five
		// contents line up by position with the five platforms, and each builder returns null
		// while mVideoPlayInfo is unset.
		new ShareAction((Activity) getContext())
				.setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
				.setContentList(setSinaContentAll(), setQQContentAll(), setQzoneContentAll(),
						setWinxinContentAll(), setWinxincircleContentAll())
				.setListenerList(ShareUtil.createShareListener(getContext()))
				.open();
	}
	/**
	 * Needs mVideoPlayInfo. A remote picture also carries the H5 link through setTargetUrl(), while the
	 * bundled default bitmap carries no link.
	 */
	@NonNull
	private UMImage getMeetUmImage() {
		UMImage image;
		if(!TextUtils.isEmpty(mVideoPlayInfo.getMeetPhonePic())){
			image = new UMImage(getContext(), mVideoPlayInfo.getMeetPhonePic());
			image.setTargetUrl(BASE_H5+mVideoPlayInfo.getID());
		}else{
			image = new UMImage(getContext(), BitmapFactory.decodeResource(getResources(), R.drawable.bg_app_default));
		}
		return image;
	}
	private ShareContent setSinaContentAll() {
		if (mVideoPlayInfo == null) {
			return null;
		}
		ShareContent content = new ShareContent();
		// Worked example: prefix "[课程]", name "Java" and ID "12" give "[课程]Java" followed by
		// BASE_H5 and "12".
		content.mText = type+mVideoPlayInfo.getMeetName()+BASE_H5+mVideoPlayInfo.getID();
		content.mMedia = getMeetUmImage();
		return content;
	}

	private ShareContent setQQContentAll() {
		if (mVideoPlayInfo == null) {
			return null;
		}
		ShareContent content = new ShareContent();
		// QQ, Qzone and WeChat put the prefix alone in the title and the bare meeting name in the
		// text, with the link as the target URL.
		content.mTitle = type;
		content.mText = mVideoPlayInfo.getMeetName();
		content.mTargetUrl = BASE_H5+	mVideoPlayInfo.getID();
		content.mMedia =  getMeetUmImage();
		return content;
	}

	private ShareContent setQzoneContentAll() {
		if (mVideoPlayInfo == null) {
			return null;
		}
		ShareContent content = new ShareContent();
		content.mTitle = type;
		content.mText = mVideoPlayInfo.getMeetName();
		content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID();
		content.mMedia =  getMeetUmImage();
		return content;
	}
	private ShareContent setWinxinContentAll() {
		if (mVideoPlayInfo == null) {
			return null;
		}
		ShareContent content = new ShareContent();
		content.mTitle = type;
		content.mText = mVideoPlayInfo.getMeetName();
		content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID();
		content.mMedia =  getMeetUmImage();
		return content;
	}
	private ShareContent setWinxincircleContentAll() {
		if (mVideoPlayInfo == null) {
			return null;
		}
		ShareContent content = new ShareContent();
		// Moments repeats the prefixed name as both title and text.
		content.mTitle = type+mVideoPlayInfo.getMeetName();
		content.mText = type+mVideoPlayInfo.getMeetName();
		content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID();
		content.mMedia =  getMeetUmImage();
		return content;
	}
	/**
	 * Types 1 to 4 each set their bracketed prefix. Any other type leaves type as it was, which is
	 * the last prefix that matched if an earlier call set one.
	 */
	private void getType(){
		if (mVideoPlayInfo.getMeetType() == 1) {
			type = "[会议]";
		}else if (mVideoPlayInfo.getMeetType() == 2) {
			type = "[培训]";
		}else if (mVideoPlayInfo.getMeetType() == 3) {
			type = "[课程]";
		}else if(mVideoPlayInfo.getMeetType() == 4){
			type = "[文献]";
		}
	}
	//点击分享按钮
	void onShareRoom(){
		// Uses the same panel and platform order as onShareMeeting. Here each builder returns a
		// new ShareContent, which stays empty when no branch matches.
		new ShareAction((Activity) getContext())
				.setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
				.setContentList(setSinaContent(), setQQContent(), setQzoneContent(),
						setWinxinContent(), setWinxincircleContent())
				.setListenerList(ShareUtil.createShareListener(getContext()))
				.open();
	}
	@NonNull
	private UMImage getUmImage() {
		UMImage image;
		// Tries the room's phone picture first, then the meeting's, then the bundled default. Only
		// the two remote pictures get a target URL, and it is built from the room ID or the
		// meeting ID to match the picture.
		if(!TextUtils.isEmpty(mVideoList.getRoomPhonePic())){
			image = ShareUtil.createImageShareMedia(getContext(), mVideoList.getRoomPhonePic());
			image.setTargetUrl(BASE_H5+mVideoList.getID());
		}else if (!TextUtils.isEmpty(mVideoPlayInfo.getMeetPhonePic())){
			image = ShareUtil.createImageShareMedia(getContext(), mVideoPlayInfo.getMeetPhonePic());
			image.setTargetUrl(BASE_H5+mVideoPlayInfo.getID());
		}else{
			image = new UMImage(getContext(), BitmapFactory.decodeResource(getResources(), R.drawable.bg_app_default));
		}
		return image;
	}
	private ShareContent setSinaContent() {
		ShareContent content = new ShareContent();
		// For types 1 and 2 the text depends on stream status: a live stream uses the room title
		// and name, a replay uses the schedule title and description, and any other status leaves
		// the content empty. Types 3 and 4 use the schedule title and speaker whatever the status.
		// Any other type returns empty content.
		if (mVideoPlayInfo.getMeetType() == 1||mVideoPlayInfo.getMeetType() == 2) {
			//会议or培训班
			if (mVideoUrl.getStatus() == ScheduleStatus.Living.type()) {
				// Worked example: prefix "[会议]", room "A", room name "B", meeting ID "7" and
				// stream ID "9" give "[会议]A(B)", then BASE_H5, then "7&vedioid=9".
				content.mText = type+mVideoList.getRoomTitle()+"("+mVideoList.getRoomName()+")"+BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
				content.mMedia =  getUmImage();
			}else if (mVideoUrl.getStatus() == ScheduleStatus.Replay.type()) {
				content.mText = type+mVideoUrl.getScheduleTitle()+"("+mVideoUrl.getScheduleDesc()+")"+BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
				content.mMedia =  getUmImage();
			}
		}else if (mVideoPlayInfo.getMeetType() == 3) {
			content.mText = type+mVideoUrl.getScheduleTitle()+"("+mVideoUrl.getSpeecher()+")"+BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
			content.mMedia =  getUmImage();
		}else if (mVideoPlayInfo.getMeetType() == 4) {
			content.mText = type+mVideoUrl.getScheduleTitle()+"("+mVideoUrl.getSpeecher()+")"+BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
			content.mMedia =  getUmImage();
		}
		return content;
	}

	private ShareContent setQQContent() {
		ShareContent content = new ShareContent();
		// The QQ, Qzone and WeChat builders ignore meet type and branch only on stream status. The
		// title is the prefixed meeting name, and the link adds the stream ID as vedioid. Any
		// other status returns empty content.
		if (mVideoUrl.getStatus() == ScheduleStatus.Living.type()) {
			content.mTitle = type+mVideoPlayInfo.getMeetName();
			content.mText = mVideoList.getRoomTitle()+"("+mVideoList.getRoomName()+")";
			content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
			content.mMedia =  getUmImage();
		}else if (mVideoUrl.getStatus() == ScheduleStatus.Replay.type()) {
			content.mTitle = type+mVideoPlayInfo.getMeetName();
			content.mText = mVideoUrl.getScheduleTitle()+"("+mVideoUrl.getScheduleDesc()+")";
			content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
			content.mMedia =  getUmImage();
		}
		return content;
	}
	private ShareContent setQzoneContent() {
		// Sets the same fields as setQQContent; only the order of assignment differs.
		ShareContent content = new ShareContent();
		if (mVideoUrl.getStatus() == ScheduleStatus.Living.type()) {
			content.mTitle = type+mVideoPlayInfo.getMeetName();
			content.mText = mVideoList.getRoomTitle()+"("+mVideoList.getRoomName()+")";
			content.mMedia =  getUmImage();
			content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
		}else if (mVideoUrl.getStatus() == ScheduleStatus.Replay.type()) {
			content.mTitle = type+mVideoPlayInfo.getMeetName();
			content.mText = mVideoUrl.getScheduleTitle()+"("+mVideoUrl.getScheduleDesc()+")";
			content.mMedia =  getUmImage();
			content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
		}
		return content;
	}
	private ShareContent setWinxinContent() {
		ShareContent content = new ShareContent();
		if (mVideoUrl.getStatus() == ScheduleStatus.Living.type()) {
			content.mTitle = type+mVideoPlayInfo.getMeetName();
			content.mText = mVideoList.getRoomTitle()+"("+mVideoList.getRoomName()+")";
			content.mMedia =  getUmImage();
			content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
		}else if (mVideoUrl.getStatus() == ScheduleStatus.Replay.type()) {
			content.mTitle = type+mVideoPlayInfo.getMeetName();
			content.mText = mVideoUrl.getScheduleTitle()+"("+mVideoUrl.getScheduleDesc()+")";
			content.mMedia =  getUmImage();
			content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
		}
		return content;
	}
	private ShareContent setWinxincircleContent() {
		ShareContent content = new ShareContent();
		if (mVideoUrl.getStatus() == ScheduleStatus.Living.type()) {
			// Moments drops the prefix and uses the room line or the schedule line as both title
			// and text.
			content.mTitle = mVideoList.getRoomTitle()+"("+mVideoList.getRoomName()+")";
			content.mText = mVideoList.getRoomTitle()+"("+mVideoList.getRoomName()+")";
			content.mMedia =  getUmImage();
			content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
		}else if (mVideoUrl.getStatus() == ScheduleStatus.Replay.type()) {
			content.mTitle = mVideoUrl.getScheduleTitle()+"("+mVideoUrl.getScheduleDesc()+")";
			content.mText = mVideoUrl.getScheduleTitle()+"("+mVideoUrl.getScheduleDesc()+")";
			content.mMedia =  getUmImage();
			content.mTargetUrl = BASE_H5+mVideoPlayInfo.getID()+"&vedioid="+mVideoUrl.getID();
		}
		return content;
	}
	//初始话切换会场的popupwindow
	void creatMettingPopup(View anchor){
		// A new popup is built on every open from mVideoLists and the play info's free flag, so
		// initVideoList and setVideoPlayInfo must have run first.
		mHallPopu =new HallPopu(getContext(),mVideoLists, mVideoPlayInfo.isFree());
		mPopupWindowHelper = new PopupPositioner(anchor, mHallPopu);
		mPopupWindowHelper.setBehavior(true, true);
		mPopupWindowHelper.showAtRight(mTopLandscapeLayer, 5);
	}
	//展示切换会场的popupwindow
	public  void onShowhallPopu(final View anchor){
		// Works as a toggle. A popup that is showing is closed through onClosePopu; otherwise a
		// fresh one is created and shown.
		if(mHallPopu!=null&&mHallPopu.isShowing()){//关闭popupwindow
			mHallPopu.onClosePopu();
		}else{//显示popupwindow
			creatMettingPopup(anchor);
		}
	}
	//横屏幕模式
	public void forceLandscapeTopMode(){
		mTopLandscapeLayer.setVisibility(View.VISIBLE);
		mTopPortraitLayer.setVisibility(View.GONE);
	}
	//竖屏幕模式
	public void forcePortraitTopMode(){
		mTopLandscapeLayer.setVisibility(View.GONE);
		mTopPortraitLayer.setVisibility(View.VISIBLE);
	}
	//屏幕模式空
	public void forceTopModeNone(){
		mTopLandscapeLayer.setVisibility(View.GONE);
		mTopPortraitLayer.setVisibility(View.GONE);
	}
	//type 当前屏幕的模式
	public void setVideoTopLayer(PageType type){
		// Any value other than PORTRAIT, LANDSCAPE included, selects the landscape header.
		if(type.equals(PageType.PORTRAIT)){
			forcePortraitTopMode();
		}else{
			forceLandscapeTopMode();
		}
	}


	//顶部布局的点击事件
	public void setTopPortraitLayer(MediaTopLayerListener topLayer) {
		// Registers the listener that receives both back clicks. It does not change the portrait
		// layout.
		mMediaTopLayerImp = topLayer;
	}
	//顶部布局的初始化
	private void initView(Context context) {
		// Inflates with this view as the parent, so the children are attached here before
		// findViewById looks them up.
		inflate(context, R.layout.media_top_layout, this);
		mTopPortraitLayer = findViewById(R.id.top_portrait_layer);
		mTopLandscapeLayer = findViewById(R.id.top_landscape_layer);
		mSBack=  (ImageView) findViewById(R.id.small_back);
		mSmallAttention =(TextView) findViewById(R.id.small_attention);
		mSmallhare =(TextView) findViewById(R.id.small_share);
		mBBack=  (ImageView) findViewById(R.id.big_back);
		mVideoTitle=  (TextView) findViewById(R.id.video_title);
		mMeetingPlace=  (TextView) findViewById(R.id.metting_place);
		initData();
	}

	private void initData() {
		mSBack.setOnClickListener(this);
		mSmallAttention.setOnClickListener(this);
		mSmallhare.setOnClickListener(this);
		mBBack.setOnClickListener(this);
		mMeetingPlace.setOnClickListener(this);
		// Starts in portrait mode until setVideoTopLayer or a force method switches it.
		setVideoTopLayer(PageType.PORTRAIT);
	}
	//设置播放视频的参数
	public void setVideoPlayInfo(VideoPlayInfo object) {
		// A null argument leaves every field as it was.
		if(object!=null){
			mVideoPlayInfo=object;
			mUserid =ConfigProvider.getUserPrefs().getUserId();
			mMeetId=mVideoPlayInfo.getID();
			// setMeetType also relabels the venue button as a side effect.
			mMeetType=setMeetType(mVideoPlayInfo.getMeetType());
			mProductType=mVideoPlayInfo.getMeetType();
			// The follow state is restored from the play info, which replaces any earlier toggle.
			mSmallAttention.setSelected(mVideoPlayInfo.isFollow());
			mVideoTitle.setText(mVideoPlayInfo.getMeetName());
			// The prefix is computed here because the share builders read type directly and never
			// call getType.
			getType();
		}
	}
	/**
	 * Maps meet type to the code sent with follow requests: 1 to "1", 2 to "2", 3 to "6", 4 to
	 * "5", and anything else to an empty string. It also labels the venue button, with "选会场" only
	 * for type 1 and "选目录" otherwise.
	 */
	private String setMeetType(int type) {
		String meet_type="";
		switch(type){
			case 1://int=1会议
				meet_type="1";
				mMeetingPlace.setText("选会场");
				break;
			case 2://int=2培训班
				meet_type="2";
				mMeetingPlace.setText("选目录");
				break;
			case 3://int=3课程
				meet_type="6";
				mMeetingPlace.setText("选目录");
				break;
			case 4://int=4文献
				meet_type="5";
				mMeetingPlace.setText("选目录");
				break;
			default:
				meet_type="";
				mMeetingPlace.setText("选目录");
				break;
		}
		return meet_type;
	}
}
