/*
 * Popup window that lists the comments for the id passed in and lets the user add one. A
 * PageLoader drives the swipe refresh, the loading layout and the list. Acting as its
 * RequestSender, the popup receives sendRequest, which fetches one page from /api/PostCommentsList
 * using the loader's page and page size. A new comment is posted to /api/CommentPost while a
 * loading dialog shows. The close and send buttons use listener classes that hold this popup. On
 * close, isCommentAdded decides whether a PopupCloseEvent carrying the item position is posted on
 * the EventBus.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.CircleComment;
import com.example.onlinestudy.model.event.PopupCloseEvent;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.adapter.CircleCommentAdapter;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * 朋友圈评论弹窗
 *
 */
public class CircleCommentPopu extends PopupWindow implements RequestSender {

    Context mContext;
    CircleCommentAdapter circleCommentAdapter;
    List<CircleComment> mCircleComments;
    EditText mEtComment;
    TextView mCloseTv;
    /**
     * Position of the item in the caller's list; it is only sent back inside PopupCloseEvent.
     */
    private int mCircelItemPos;
    private LoadingLayout mFlLoding;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRecyclerView;
    private Button mBtSend;
    private String meetid;
    private View mView;
    PageLoader<CircleComment> mViewRefresh;
    /**
     * Latest page request, kept so that closing can cancel a fetch still in flight.
     */
    ApiRequest postCommentsListRequest;
    /**
     * Checked on close to decide whether to post PopupCloseEvent.
     */
    boolean isCommentAdded;

    /**
     * id is used as meetid for both listing and posting comments, and position is only echoed back
     * in the close event.
     */
    public CircleCommentPopu(Context context, String id, int position) {
        super(context);
        mContext = context;
        meetid = id;
        mCircelItemPos = position;
        initView(context);

    }

    /**
     * The PageLoader is built after the adapter is set on the list and gets this popup as its
     * request sender, so every page fetch goes through sendRequest.
     */
    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.comment_popu_layout, null);
        setContentView(mView);
        mCloseTv = (TextView) mView.findViewById(R.id.close_tv);
        mFlLoding = (LoadingLayout) mView.findViewById(R.id.fl_loading);
        mSwipeRefresh = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh_widget);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.comment_list);
        mEtComment = (EditText) mView.findViewById(R.id.et_comment);
        mBtSend = (Button) mView.findViewById(R.id.bt_send);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(mContext, LinearLayoutManager.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        circleCommentAdapter = new CircleCommentAdapter(mContext);
        mRecyclerView.setAdapter(circleCommentAdapter);
        mViewRefresh = new PageLoader<>(mContext, mSwipeRefresh, mFlLoding, mRecyclerView, circleCommentAdapter);
        mViewRefresh.setRequestSender(CircleCommentPopu.this);
        initData();
    }

    private void initData() {
        mCloseTv.setOnClickListener(new CircleCommentCloseListener(this));
        mBtSend.setOnClickListener(new CircleCommentSendListener(this));


    }

    /**
     * Each call replaces the stored request, so only the most recent fetch can be cancelled on
     * close.
     */
    void getPostCommentsList() {
        postCommentsListRequest = OnlineStudyApi.listPostComments(mContext, "/api/PostCommentsList", meetid, mViewRefresh.getPage(), mViewRefresh.getPageSize(),
                new CircleCommentsCallback(this));
    }


    /**
     * Shows a loading dialog first, then posts the text with the current user id; the callback is
     * given this popup.
     */
    void CommentPost(String conmment) {
        LoadingDialog.show(mContext, "正在提交...");
        String userId = ConfigProvider.getUserPrefs().getUserId();
        OnlineStudyApi.replyPost(mContext, "/api/CommentPost", meetid, userId, conmment, new CircleCommentPostCallback(this));
    }


    /**
     * 关闭弹窗
     */
    final void onClosePopu() {
        // Acts only while showing, so a second close does nothing. The steps run in order: cancel
        // the pending list request, release the PageLoader, post the event if a comment was added,
        // then dismiss.
        if (isShowing()) {
            if (postCommentsListRequest != null) {
                postCommentsListRequest.cancel();
            }
            mViewRefresh.release();
            if (isCommentAdded) {
                EventBus.getDefault().post(new PopupCloseEvent(true, mCircelItemPos));
            }
            dismiss();
        }
    }

    /**
     * Called by the PageLoader set up in initView; each call fetches the loader's current page.
     */
    @Override
    public void sendRequest() {
        getPostCommentsList();

    }

}
