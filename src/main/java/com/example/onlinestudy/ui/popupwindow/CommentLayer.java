/*
 * In-layout overlay that lists the comments for a course id and posts new ones. Every constructor
 * inflates the comment layout into this view, but the PageLoader and the CloseListener are set
 * only by initNetData. So initNetData must run before any page request or close. Pages load
 * through sendRequest from /api/GetOnlineCommentList, and new comments go to /api/AddComment while
 * a loading dialog shows. Closing cancels the pending list request, clears the adapter, slides the
 * view out and notifies the CloseListener.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.CloseListener;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.VideoComment;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.adapter.VideoCommentAdapter;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

/**
 * 评论浮层
 *
 */
public class CommentLayer extends LinearLayout implements RequestSender {

    TextView mCloseTv;
    EditText mEtComment;
    Context mContext;
    List<VideoComment> mComments;
    VideoCommentAdapter mAdapter;
    PageLoader<VideoComment> mViewRefresh;
    /**
     * Latest list request, cancelled on close.
     */
    ApiRequest videoCommentsRequest;
    private LoadingLayout mFlLoding;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRecyclerView;
    private Button mBtSend;
    private String meetid;
    private CloseListener listener;

    public CommentLayer(Context context) {
        super(context);
        initView(context);
    }

    public CommentLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflates with this view as the parent, so the layout's children attach directly under
        // this LinearLayout.
        inflate(context, R.layout.comment_popu_layout, this);
        mCloseTv = (TextView) findViewById(R.id.close_tv);
        mFlLoding = (LoadingLayout) findViewById(R.id.fl_loading);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mRecyclerView = (RecyclerView) findViewById(R.id.comment_list);
        mEtComment = (EditText) findViewById(R.id.et_comment);
        mBtSend = (Button) findViewById(R.id.bt_send);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(mContext, LinearLayoutManager.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new VideoCommentAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        mCloseTv.setOnClickListener(new CommentCloseListener(this));
        mBtSend.setOnClickListener(new CommentSendListener(this));


    }

    /**
     * Each call builds a new PageLoader for the given course id and replaces the close listener;
     * from then on the loader requests pages through sendRequest.
     */
    public void initNetData(String courseid, CloseListener listener) {
        meetid = courseid;
        this.listener = listener;
        mViewRefresh = new PageLoader<>(mContext, mSwipeRefresh, mFlLoding, mRecyclerView, mAdapter);
        mViewRefresh.setRequestSender(CommentLayer.this);
    }

    /**
     * Reads the loader's current page and page size, so mViewRefresh must already exist from
     * initNetData.
     */
    void getVideoComments() {
        videoCommentsRequest = OnlineStudyApi.listVideoComments(mContext, "/api/GetOnlineCommentList", meetid, mViewRefresh.getPage(), mViewRefresh.getPageSize(),
                new VideoCommentsCallback(this));
    }

    /**
     * Shows a loading dialog, then posts the text with the current user id for meetid; the
     * callback is given this layer.
     */
    void addComment(String conmment) {
        LoadingDialog.show(mContext, "正在提交...");
        String userId = ConfigProvider.getUserPrefs().getUserId();
        OnlineStudyApi.postComment(mContext, "/api/AddComment", meetid, userId, conmment, new CommentPostCallback(this));
    }


    /**
     * 关闭弹窗
     */
    final void onClosePopu() {
        // Acts only while visible. It clears the adapter so the list is empty, then AnimUtil
        // slides the view out and the CloseListener from initNetData is called.
        if (getVisibility() == View.VISIBLE) {
            if (videoCommentsRequest != null) {
                videoCommentsRequest.cancel();
            }
            mAdapter.clear();
            AnimUtil.slideOutToBottom(this);
            listener.onClose();
        }
    }

    /**
     * Called by the PageLoader created in initNetData; each call fetches its current page.
     */
    @Override
    public void sendRequest() {
        getVideoComments();
    }
}
