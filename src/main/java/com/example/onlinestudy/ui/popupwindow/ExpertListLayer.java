/*
 * Shows a paged, pull-to-refresh list of one meeting's experts inside a LinearLayout that inflates
 * its own layout. The constructors build the views and click listeners. initNetData must then
 * supply the meeting id and close listener and create the PageLoader that holds the paging state.
 * The layer is registered as that loader's RequestSender, so sendRequest fetches with the loader's
 * current page and page size. initValue turns a parsed JsonExpertList into loader success or error
 * calls and, when the loader's page reads "2", writes the total count into the title.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.model.JsonExpertList;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.adapter.ExpertAdapter;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

public class ExpertListLayer extends LinearLayout implements RequestSender {

	private LoadingLayout mFlLoading;
	private TextView mTvTitle;
	private SwipeRefreshLayout mSrl;
	private RecyclerView recyclerView;
	private ExpertAdapter mAdapter;

	Context mContext;
	/**
	 * Null until initNetData runs; GetMeetingExpertList and initValue both dereference it, so
	 * initNetData has to come first.
	 */
	PageLoader<Expert> mViewRefresh;
	/**
	 * Latest request handle, kept so onClosePopu can cancel a load still in flight.
	 */
	ApiRequest meetingExpertListRequest;

	private String meetId;
	private CloseListener listener;

	public ExpertListLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ExpertListLayer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public ExpertListLayer(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.mContext = context;
		// Inflating with this as root attaches the layout as children, which the findViewById
		// calls below depend on.
		inflate(context, R.layout.popu_expert, this);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mFlLoading = (LoadingLayout) findViewById(R.id.fl_loading);
		mSrl = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview_expert);
		mAdapter = new ExpertAdapter(mContext);
		recyclerView.addItemDecoration(new ListDividerDecoration(mContext, ListDividerDecoration.VERTICAL));
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.setAdapter(mAdapter);
		// Runs last because its listeners attach to mAdapter and mTvTitle, both assigned above.
		initData();
	}

	void GetMeetingExpertList() {
		meetingExpertListRequest = OnlineStudyApi.listMeetingExperts(mContext, "/api/GetMeetingExpertList", meetId,
				mViewRefresh.getPage(), mViewRefresh.getPageSize(), new ExpertListCallback(this));
	}

	final void initValue(JsonExpertList jsonHallExpertList) {
		// A null response shows the error state; a non-zero code only toasts the server message.
		// Both report onLoadError(1) to the loader.
		if (jsonHallExpertList == null) {
			mFlLoading.showError();
			mViewRefresh.onLoadError(1);
		} else if (jsonHallExpertList.getCode() != 0) {
			ToastUtil.showToast(jsonHallExpertList.getMessage());
			mViewRefresh.onLoadError(1);
		} else {
			List<Expert> expertList = jsonHallExpertList.getData();
			if (expertList != null && !expertList.isEmpty()) {
				mViewRefresh.onPageLoaded(0, expertList, jsonHallExpertList.getRecordCount());
				if (StringUtil.isEqual(mViewRefresh.getPage(), "2")) {
					mTvTitle.setText(AppUtils.formatTotalCount(mContext, mContext.getString(R.string.medical_expert),
							String.valueOf(jsonHallExpertList.getRecordCount())));
				}
			} else {
				// An empty or null list is still reported as a loaded page, with null data and the
				// server's record count; the title then shows "0".
				mViewRefresh.onPageLoaded(0, null, jsonHallExpertList.getRecordCount());
				if (StringUtil.isEqual(mViewRefresh.getPage(), "2")) {
					mTvTitle.setText(AppUtils.formatTotalCount(mContext, mContext.getString(R.string.medical_expert), "0"));
				}
			}
		}
	}

	private void initData() {
		mAdapter.setOnItemClickListener(new ExpertItemClickListener(this));
		mTvTitle.setOnClickListener(new ExpertListCloseListener(this));
	}

	public void initNetData(String meetid, CloseListener listener) {
		this.meetId = meetid;
		this.listener = listener;
		// A new loader is created on each call and replaces any earlier one; the listener stored
		// above is the one onClosePopu calls, so it must be set before closing.
		mViewRefresh = new PageLoader<>(mContext, mSrl, mFlLoading, recyclerView, mAdapter);
		mViewRefresh.setRequestSender(this);
	}

	final void onClosePopu() {
		// A hidden layer ignores the call: no cancel, no clearing and no onClose.
		if (getVisibility() == View.VISIBLE) {
			if (meetingExpertListRequest != null) {
				meetingExpertListRequest.cancel();
			}
			mAdapter.clear();
			AnimUtil.slideOutToBottom(this);
			listener.onClose();
		}
	}

	@Override
	public void sendRequest() {
		GetMeetingExpertList();
	}
}
