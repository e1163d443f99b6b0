/*
 * Shows a bottom panel that lists a meeting's videos as groups of schedule entries in an
 * expandable list, with a loading layout for the error, empty and content states. The caller
 * passes the selected video id, a close listener, a buying listener and the fetched list to
 * initValue, which fills the adapter and opens and scrolls to the group that holds the selected
 * id. onAppointedVideoPlay finds an entry by id and runs it through setAppointedVideo. That method
 * checks the start status, free or trial access and login before it posts a play event on
 * EventBus. The small listener classes in this package reach into package-private fields such as
 * mAdapter, mFlLoding and onBuyingListener.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.ScheduleStatus;
import com.example.onlinestudy.callback.CloseListener;
import com.example.onlinestudy.model.JsonVideoList;
import com.example.onlinestudy.model.PlayInfo;
import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoPlayInfo;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.model.event.VideoListChildIDEvent;
import com.example.onlinestudy.ui.adapter.VideoListAdapter;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.DialogUtils;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VideoListLayer extends LinearLayout {

    private TextView mTvTip;
    TextView mTvStatus;
    private ImageView mIvClose;
    private ExpandableListView mExpanVideoList;
    /**
     * Id of the entry marked as selected when initValue last ran.
     */
    private String mSelectId;
    private CloseListener listener;
    /**
     * Set from the play info by setData; when true, a started, playable entry is posted for
     * playback without the trial or login checks.
     */
    private boolean IsFree;
    /**
     * Groups from the last successful load; null until initValue receives data, and the expand and
     * collapse helpers check for that.
     */
    private List<VideoList> mVideoLists;
    Context mContext;
    boolean mIsExpand;

    VideoListAdapter mAdapter;
    LoadingLayout mFlLoding;

    public VideoListLayer(Context context) {
        super(context);
        initView(context);
    }

    public VideoListLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public VideoListLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * All three constructors share this method: it inflates the panel layout into this view, binds
     * the child views, attaches a new adapter and wires the click handlers before any data
     * arrives.
     */
    private void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.meetingschedule_layout, this);
        mTvTip = ((TextView) findViewById(R.id.tv_tip));
        mTvStatus = ((TextView) findViewById(R.id.tv_status));
        mIvClose = ((ImageView) findViewById(R.id.iv_close));
        mExpanVideoList = ((ExpandableListView) findViewById(R.id.video_list));
        mFlLoding = ((LoadingLayout) findViewById(R.id.fl_loading));
        mAdapter = new VideoListAdapter(mContext);
        mExpanVideoList.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        mFlLoding.setOnRetryClickListener(new VideoListRetryListener(this));
        mTvTip.setOnClickListener(new VideoListTipListener(this));
        mIvClose.setOnClickListener(new VideoListCloseListener(this));
        mTvStatus.setOnClickListener(new VideoListExpandListener(this));
        mExpanVideoList.setOnChildClickListener(new VideoListChildClickListener(this));
    }

    /**
     * Decides whether a chosen schedule entry may play. An entry that has not started only gets a
     * toast. Otherwise, if the content is free, the entry is a trial or the login check passes, a
     * playable entry is posted as a play event together with the adapter's whole list, and an
     * entry that cannot play shows its play tip in a dialog. An entry without play info does
     * nothing.
     */
    public void setAppointedVideo(VideoList videoList, VideoUrl videoUrl) {
        if (videoUrl.getStatus() == ScheduleStatus.NotStarted.type()) {
            ToastUtil.showToast("视频尚未开始，敬请期待");
            return;
        }

        PlayInfo playInfo = videoUrl.getPlayInfo();
        if (playInfo != null) {
            boolean canPlay = playInfo.isCanPlay();
            String playTip = playInfo.getPlayTip();
            int isTry = videoUrl.getIsTry();
            // The conditions short-circuit, so checkLogin runs only when the content is neither
            // free nor a trial.
            if (IsFree || isTry == VideoUrl.TRY_STATUS || LoginChecker.checkLogin(mContext)) {
                if (canPlay) {
                    EventBus.getDefault().post(new VideoListChildIDEvent(videoUrl, videoList, mAdapter.getVideoList(), 1));
                } else {
                    DialogUtils.showMessage(mContext, null, playTip);
                }
            }
        }
    }

    /**
     * A null info keeps the free flag as it was.
     */
    public void setData(VideoPlayInfo data) {
        if (data != null) {
            this.IsFree = data.isFree();
        }
    }

    /**
     * Fills the panel from a loaded response. A null response shows the error state. A non-zero
     * code shows the error state and also toasts the server message. An empty or null list shows
     * the empty state. Otherwise the adapter is cleared, the selected id is marked and the data is
     * set. The status label is visible only in the filled case.
     */
    public void initValue(String mSelectId, CloseListener listener, OnBuyingListener listene, JsonVideoList mData) {
        this.mSelectId = mSelectId;
        this.listener = listener;
        this.onBuyingListener = listene;
        mTvStatus.setText(mContext.getString(R.string.close));

        if (mData == null) {
            mTvStatus.setVisibility(GONE);
            mFlLoding.showError();
        } else if (mData.getCode() != 0) {
            mTvStatus.setVisibility(GONE);
            mFlLoding.showError();
            ToastUtil.showToast(mData.getMessage());
        } else {
            mVideoLists = mData.getData();
            if (mVideoLists != null && !mVideoLists.isEmpty()) {
                mTvStatus.setVisibility(VISIBLE);
                mFlLoding.showContent();
                mAdapter.clear();
                mAdapter.setItemStatus(mSelectId);
                mAdapter.setDatas(mVideoLists);

                // getScrollGroupPosition falls back to 0 when no group holds the id, so in that
                // case the first group opens.
                int groupPosition = getScrollGroupPosition(mVideoLists, mSelectId);
                mExpanVideoList.expandGroup(groupPosition);
                // Group 0 is already at the top, so the list scrolls only for later groups.
                if (groupPosition != 0) {
                    mExpanVideoList.setSelectedGroup(groupPosition);
                }
            } else {
                mTvStatus.setVisibility(GONE);
                mFlLoding.showEmpty();
            }
        }
    }

    /**
     * Finds the group and the entry that match videoId in the given response and passes both to
     * setAppointedVideo. Nothing happens when the response is empty or no entry matches, because a
     * missing group makes getChildItemObject return null.
     */
    public void onAppointedVideoPlay(String videoId, JsonVideoList json) {
        if (json != null && json.getData() != null && !json.getData().isEmpty()) {
            VideoList videoList = getParentItemObject(json.getData(), videoId);
            VideoUrl videoUrl = getChildItemObject(videoList, videoId);
            if (videoUrl != null) {
                setAppointedVideo(videoList, videoUrl);
            }
        }
    }
    /**
     * Stored by initValue; the retry handler calls it.
     */
    OnBuyingListener onBuyingListener;

    /**
     * Marks a newly chosen entry as selected, then opens its group and scrolls to it, using the
     * group list from the last load.
     */
    public void setSelectorItem(VideoUrl videoUrl) {
        if (mExpanVideoList != null && mAdapter != null) {
            mAdapter.setItemStatus(videoUrl.getID());
            int groupPosition = getScrollGroupPosition(mVideoLists, videoUrl.getID());
            mExpanVideoList.expandGroup(groupPosition);
            mExpanVideoList.setSelectedGroup(groupPosition);
        }
    }

    /**
     * Opens every loaded group; before the first successful load the list is null and nothing
     * happens.
     */
    final void expandAllGroup() {
        if (mVideoLists != null && mVideoLists.size() >= 0) {
            for (int i = 0; i < mVideoLists.size(); i++) {
                mExpanVideoList.expandGroup(i);
            }
        }
    }

    /**
     * Closes every loaded group; does nothing while no list has been loaded.
     */
    final void collapseGroup() {
        if (mVideoLists != null) {
            for (int i = 0; i < mVideoLists.size(); i++) {
                mExpanVideoList.collapseGroup(i);
            }
        }
    }

    // Index of the group that contains the given video id, or 0 if none does
    private int getScrollGroupPosition(List<VideoList> data, String ppId) {
        // Starts at -1 so that the increment before the inner loop gives the first group index 0;
        // for example, an id found in the third group returns 2.
        int position = -1;
        for (VideoList videoList : data) {
            position++;
            for (VideoUrl videoUrl : videoList.getMeetScheduleList()) {
                if (StringUtil.isEqual(ppId, videoUrl.getID())) {
                    return position;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the first group holding an entry with the given id, or null when the list is null or
     * nothing matches.
     */
    private VideoList getParentItemObject(List<VideoList> data, String ppId) {

        if (data != null) {
            for (VideoList videoList : data) {
                for (VideoUrl videoUrl : videoList.getMeetScheduleList()) {
                    if (StringUtil.isEqual(ppId, videoUrl.getID())) {
                        return videoList;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches only the given group; a null group or no match gives null.
     */
    private VideoUrl getChildItemObject(VideoList videoList, String ppId) {

        if (videoList != null) {
            for (VideoUrl videoUrl : videoList.getMeetScheduleList()) {
                if (StringUtil.isEqual(ppId, videoUrl.getID())) {
                    return videoUrl;
                }
            }
        }
        return null;
    }


    /**
     * Acts only while the panel is visible: it slides the panel out and then notifies the close
     * listener if one was set.
     */
    public void onClosePopu() {
        if (this.getVisibility() == View.VISIBLE) {
            AnimUtil.slideOutToBottom(this);
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    /**
     * Callback the owner supplies through initValue; the retry handler calls it after showing the
     * loading state.
     */
    public interface OnBuyingListener {
        public void onBuy();
    }
}
