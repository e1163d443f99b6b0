/*
 * Shows the user's orders page by page, keeping its own paging state instead of using PageLoader.
 * refresh resets page to 1 and posts MSG_LOAD, and loadMore sends requestOrders and posts
 * MSG_LOAD_MORE; both messages go to a handler built with this activity. refreshState reads
 * fetchedOrders, which must be filled before it runs, and showState either shows the empty or
 * error view or appends the results through appendOrders. The OrderDetailCallback methods turn
 * adapter actions into an order-cancel request or into launches of the confirm, account-list or
 * video screens.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.OrderDetailCallback;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.AppRequest;
import com.example.onlinestudy.model.Order;
import com.example.onlinestudy.model.OrderDetail;
import com.example.onlinestudy.ui.adapter.OrderListAdapter;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OrderDetailCallback {

    LoadingLayout loadingLayout;
    RecyclerView recyclerView;
    List<Order> orders;
    List<Order> fetchedOrders;
    OrderListAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    protected String filter;
    protected long cursor = 0;
    /**
     * Starts at 1 and is reset to 1 by refresh. appendOrders and showState both treat page 1 as
     * the start of a fresh list.
     */
    protected int page = 1;
    int pageSize = 10;
    protected boolean refreshing;
    protected boolean loading;
    int count;

    protected static final int MSG_BASE = 1000;
    protected static final int MSG_LOAD = 2;
    protected static final int MSG_LOAD_MORE = 3;
    protected static final int STATE_EMPTY = 0;
    protected static final int STATE_CONTENT = 1;

    private static final int STATE_ERROR = -1;
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADED = 1;
    private Handler handler = new MyOrderListHandler(this);

    int state =STATE_NONE;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.order_user));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.setOnRetryClickListener(new MyOrderListRefreshClickListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_orderlist);

        cancelMatchingRequests();
    }


    /**
     * Creates a new ArrayList for orders and a new adapter on every call, then starts a refresh.
     * appendOrders later casts orders to ArrayList, and that cast holds because of this
     * assignment.
     */
    protected void cancelMatchingRequests() {
        orders = new ArrayList<>();
        adapter = new OrderListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreEnabled(true);
        adapter.setOrderListener(this);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new MyOrderListScrollListener(this));
        refresh();
    }
    /**
     * Null input leaves the list untouched. On page 1 the old orders are dropped and the adapter
     * positions rebuilt before adding, so a refresh replaces the list rather than extending it.
     * For example, with 10 orders shown, a page-1 result of 4 leaves 4, while the same 4 on page 2
     * gives 14.
     */
    private void appendOrders(List<Order> newOrders) {
        if (newOrders != null) {
            if (page == 1) {
                orders.clear();
                adapter.rebuildPositions();
            }
            for (Order order : newOrders) {
                orders.add(order);
            }
            adapter.setOrders((ArrayList<Order>)orders);
        }
    }
    /**
     * page and pageSize are sent as strings, for example "1" and "10" on the first load. The
     * remaining filter arguments are passed as null or -1.
     */
    final void requestOrders() {
        final String tag = "ordersReq";
        String token = ConfigProvider.getUserPrefs().getToken();
        ApiRequest request = OnlineStudyApi.listUserOrders(this, "/api/GetOrderList", "" + page, "" + pageSize, token,
                null, -1, null, null,
                -1, -1, -1, -1, new MyOrderListCallback(this));
        addRequest(new AppRequest(MyOrderListActivity.class, request, true,
                tag));
    }

    void sendMessageWhat(int arg1) {
        Message m = Message.obtain();
        m.what = arg1;
        handler.sendMessage(m);
    }

    /**
     * Sends the request before posting MSG_LOAD_MORE, so the fetch for the current page is already
     * queued when the handler sees the message.
     */
    public void loadMore() {
        requestOrders();
        sendMessageWhat(MSG_LOAD_MORE);
    }

    public void refresh() {
        page = 1;
        refreshing = true;
        sendMessageWhat(MSG_LOAD);
    }
    @Override
    public void onRefresh() {
        refresh();
    }
      /**
       * A null or empty fetchedOrders counts as empty. For example, a page with 0 orders gives
       * state 0, which showState turns into the empty view only on page 1, so later pages keep the
       * orders already shown.
       */
      final void refreshState() {
        if (fetchedOrders != null && fetchedOrders.size() > 0) {
            state = STATE_LOADED;
        } else {
            state = STATE_EMPTY;
        }
        showState(state);
    }
    /**
     * State 1 shows the content and appends fetchedOrders, and -1 shows the error view; other
     * values do nothing.
     */
    final void showState(int state) {
        if (state == STATE_EMPTY) {
            if (page == 1)
                loadingLayout.showEmpty();
        } else if (state == STATE_ERROR) {
            loadingLayout.showError();
        } else if (state == STATE_LOADED) {
            loadingLayout.showContent();
            appendOrders(fetchedOrders);
        }
    }

    /**
     * Shows the loading dialog, then asks the server to cancel the given order through the
     * DeleteOrder path. The result goes to MyOrderListActionCallback.
     */
    @Override
    public void showError(String orderId) {
        LoadingDialog.show(this);
        OnlineStudyApi.cancelOrder(this, "/api/DeleteOrder", ConfigProvider.getUserPrefs().getToken(),orderId, new MyOrderListActionCallback(this));
    }

    @Override
    public void showMessage(String orderId) {
        Intent i = new Intent(this, ConfirmOrderActivity.class);
        i.putExtra(ExtraKeys.orderId, orderId);
        this.startActivity(i);
    }

    @Override
    public void showResult(String orderNo, String orderDetailId) {
        Intent i = new Intent(this, AccountListActivity.class);
        i.putExtra(ExtraKeys.orderNo, orderNo);
        i.putExtra(ExtraKeys.orderDetailId, orderDetailId);
        this.startActivity(i);
    }
    @Override
    public void showOrderDetail(OrderDetail detail) {
        VideoPlayActivity.launch(MyOrderListActivity.this, detail.getMeetID());
        }
    }
