/*
 * Drives a paged RecyclerView list with pull-to-refresh. refresh and loadMore post messages to a
 * ListMessageHandler, which sends requests through a RequestSender supplied from outside. The
 * caller reports results with onPageLoaded or onLoadError; these record the state and totalPages,
 * advance page and post a message, and the handler then updates the refresh layout, the footer and
 * the LoadingLayout. The constructor already queues the first refresh, so setRequestSender must be
 * called before that queued message is handled.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.ui.adapter.BaseRecyclerAdapter;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class PageLoader<T> implements SwipeRefreshLayout.OnRefreshListener {

    public static final int REQUEST_INTERVAL = 1000;

    /**
     * Message codes handled by ListMessageHandler. The caller passes one of the two success codes
     * to onPageLoaded or onLoadError to pick the footer handling.
     */
    public static final int MSG_REFRESH_SUCCESS = 0;
    public static final int MSG_LOAD_SUCCESS = 1;
    public static final int MSG_REFRESH_START = 2;
    public static final int MSG_REQUEST = 3;

    /**
     * 加载出错  {@link #STATE_ERROR}
     */
    public static final int STATE_ERROR = -1;
    /**
     * 数据为空  {@link #STATE_EMPTY}
     */
    public static final int STATE_EMPTY = 0;
    /**
     * 加载出数据的正常状态  {@link #STATE_CONTENT}
     */
    public static final int STATE_CONTENT = 1;

    /**
     * 刷新时间
     */
    protected long lastUpdateTime = 0;
    /**
     * 当前页
     */
    protected int page = 1;

    /**
     * Page count reported by the last onPageLoaded; ListScrollListener stops requesting once page
     * exceeds it.
     */
    protected int totalPages = 1;
    /**
     * 每页条数
     */
    protected int pageSize = 10;

    /**
     * 状态区分
     */
    protected int state = STATE_EMPTY;

    protected String keyword;

    private Context context;

    /**
     * Sends the actual request. It is null until setRequestSender is called, and both the
     * handler's MSG_REQUEST case and ListRefreshRunnable call it.
     */
    RequestSender requestSender;

    /**
     * 刷新控件
     */
    protected SwipeRefreshLayout refreshLayout;
    /**
     * 自定义的LoadingLayout控件
     */
    protected LoadingLayout loadingLayout;
    /**
     * 列表控件{@link RecyclerView}
     */
    protected RecyclerView recyclerView;
    /**
     * 列表适配器
     */
    protected BaseRecyclerAdapter adapter;
    /**
     * 数据
     */
    protected List<T> dataList;

    protected boolean loading;

    protected boolean hasMore;

    /**
     * 异步更新数据
     */
    public Handler handler = new ListMessageHandler(this);

    public PageLoader(Context context, SwipeRefreshLayout refreshLayout, LoadingLayout loadingLayout,
                      RecyclerView recyclerView, BaseRecyclerAdapter adapter) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        adapter.setFooterEnabled(true);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        loadingLayout.setOnRetryClickListener(new ListRetryClickListener(this));
        loadingLayout.setOnMainClickListener(new ListMainClickListener(this));
        recyclerView.addOnScrollListener(new ListScrollListener(this));

        refresh();
    }

    public String getPage() {
        return "" + page;
    }

    public String getPageSize() {
        return "" + pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestSender(RequestSender requestSender) {
        this.requestSender = requestSender;
    }

    /**
     * 处理返回状态
     */
    public void onStateChanged(int state) {
        // page equals 2 only right after the first page has loaded, because refresh sets it to 1
        // and onPageLoaded adds one. So the empty view appears only when the first page is empty;
        // an empty later page leaves the view as it is.
        if (state == STATE_EMPTY) {
            if (page == 2) {
                loadingLayout.showEmpty();
            }
        } else if (state == STATE_ERROR) {
            loadingLayout.showError();
        } else if (state == STATE_CONTENT) {
            loadingLayout.showContent();
            updateData(dataList);
        }
    }

    public void updateData(List<T> data) {
        if (data != null) {
            // page 2 means the data is the first page, so the adapter is cleared and the list
            // starts fresh; later pages are appended.
            if (page == 2) {
                adapter.clear();
            }
            // Adds dataList, the list stored by the latest onPageLoaded, to the adapter.
            adapter.addAll(dataList);
        }
    }

    /**
     * Records the page just fetched: a non-empty list gives STATE_CONTENT, and a null or empty one
     * gives STATE_EMPTY. page advances by one in either case. what is the message posted,
     * MSG_REFRESH_SUCCESS or MSG_LOAD_SUCCESS.
     */
    public void onPageLoaded(int what, List<T> data, int tPages) {
        this.dataList = data;
        this.totalPages = tPages;
        if (this.dataList != null && this.dataList.size() > 0) {
            state = STATE_CONTENT;
        } else {
            state = STATE_EMPTY;
        }
        page++;
        sendMessage(what);
    }

    /**
     * Sets the error state without changing page, so a later loadMore requests the same page
     * again. what selects which footer handling the handler applies.
     */
    public void onLoadError(int what) {
        state = STATE_ERROR;
        sendMessage(what);
    }

    /**
     * Message.obtain reuses a pooled message, and posting through the handler moves the UI work
     * onto the handler's thread. handler is null after release, so sendMessage must not be called
     * after that.
     */
    public void sendMessage(int what) {
        Message message = Message.obtain();
        message.what = what;
        handler.sendMessage(message);
    }

    /**
     * 上拉加载更多
     */
    public void loadMore() {
        sendMessage(MSG_REQUEST);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // Resetting page to 1 before posting makes the next request fetch the first page. The page
        // == 2 checks later treat its result as a fresh list.
        page = 1;
        sendMessage(MSG_REFRESH_START);
    }

    /**
     * Drops the handler reference and empties dataList. Any result reported after this must not
     * reach sendMessage.
     */
    public void release() {
        if (handler != null) {
            handler = null;
        }
        if (dataList != null) {
            dataList.clear();
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }
}
