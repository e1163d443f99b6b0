/*
 * Shows a bottom panel listing a meeting's viewers in a four-column grid with pull-to-refresh and
 * paging. initNetData must run first: it stores the meeting id and close listener and builds the
 * page loader, which calls sendRequest whenever it needs a page. Each request asks the viewer list
 * endpoint for the loader's current page and page size, which is set to 20. initValue turns a
 * response into loader calls and puts the total viewer count in the title. Closing cancels the
 * last request and empties the adapter.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.CloseListener;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.model.JsonWatchUser;
import com.example.onlinestudy.model.JsonWatchUserList;
import com.example.onlinestudy.model.WatchUser;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.adapter.WatchUserAdapter;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.LoadingLayout;

public class WatchUserLayer extends LinearLayout implements RequestSender {


    private CloseListener listener;
    private String meetId;

    /**
     * The most recently sent request, kept so that closing the panel can cancel it.
     */
    ApiRequest onlineCommentRequest;

    private Context mContext;



    private TextView mTvTitle;

    private LoadingLayout mFlLoading;
    private SwipeRefreshLayout mSwip;
    private RecyclerView recyclerView;
    private WatchUserAdapter mAdpter;

    /**
     * Built in initNetData and null until then, so requests and responses depend on that call
     * coming first.
     */
    PageLoader<WatchUser> mViewRefresh;

    public WatchUserLayer(Context context) {
        super(context);
        initView(context);
    }

    public WatchUserLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public WatchUserLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.popu_watch_user, this);
        mTvTitle = ((TextView) findViewById(R.id.tv_title));
        mFlLoading = ((LoadingLayout) findViewById(R.id.fl_loading));
        mSwip = ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget));
        recyclerView = ((RecyclerView) findViewById(R.id.recyclerview_watch_user));
        mAdpter = new WatchUserAdapter(mContext);
        // Four columns, scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdpter);
        initData();
    }

    /**
     * Reads the page and page size from the loader when called, so the loader decides which page
     * is fetched; the new request handle replaces the previous one.
     */
    void GetMeetingViewUserList () {
        onlineCommentRequest = OnlineStudyApi.listWatchUsers(
                mContext,
                "/api/GetMeetingViewUserList", meetId,
                mViewRefresh.getPage(), mViewRefresh.getPageSize(), new WatchUserCallback(this));
    }

    /**
     * Maps a response onto the loader. A null response, or a non-zero code after toasting the
     * server message, reports a load error. Code 0 passes the user list and record count, and the
     * title shows the total. If the data part is missing, a null list is passed with the record
     * count, and the title total is "0".
     */
    final void initValue(JsonWatchUser json) {
        if (json == null) {
            mViewRefresh.onLoadError(1);
        } else if (json.getCode() == 0) {
            if (json.getData() != null) {
                JsonWatchUserList watchUserList = json.getData();
                mViewRefresh.onPageLoaded(0, watchUserList.getUserList(), json.getRecordCount());
                mTvTitle.setText(AppUtils.formatTotalCount(mContext, mContext.getString(R.string.watch_user), watchUserList.getTotalCount()));
            } else {
                mViewRefresh.onPageLoaded(0, null, json.getRecordCount());
                mTvTitle.setText(AppUtils.formatTotalCount(mContext, mContext.getString(R.string.watch_user), "0"));
            }
        } else {
            ToastUtil.showToast(json.getMessage());
            mViewRefresh.onLoadError(1);
        }
    }

    private void initData() {
        mTvTitle.setOnClickListener(new WatchUserCloseListener(this));
    }

    /**
     * Call this before any data load; each call builds a new page loader bound to the same views,
     * with a page size of 20.
     */
    public void initNetData(String meetId, CloseListener listener) {
        this.meetId = meetId;
        this.listener = listener;

        mViewRefresh = new PageLoader<WatchUser>(mContext, mSwip, mFlLoading, recyclerView, mAdpter);
        mViewRefresh.setPageSize(20);
        mViewRefresh.setRequestSender(this);
    }

    /**
     * Runs only while the panel is visible. It cancels the last request so no late result lands
     * after closing, clears the adapter, slides the panel out, then calls the close listener,
     * which initNetData must have set.
     */
    final void onClosePopu() {
        if (this.getVisibility() == View.VISIBLE) {
            if (onlineCommentRequest != null) {
                onlineCommentRequest.cancel();
            }
            mAdpter.clear();
            AnimUtil.slideOutToBottom(this);
            listener.onClose();
        }
    }

    /**
     * The page loader calls this to fetch its current page.
     */
    @Override
    public void sendRequest() {
        GetMeetingViewUserList();
    }
}
