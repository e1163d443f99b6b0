/*
 * Lists the signed-in user's transaction orders for either an organisation or an expert account,
 * one page at a time, with a keyword from the search screen, a spinner selection and a date range
 * as filters. onCreate wires the search box, clear button, spinner, pull-to-refresh and retry
 * listener, then builds the list. Each refresh path (pull, clear, returned search) resets page to
 * 1 and posts MSG_REFRESH to the handler. loadData reads type, page, keyword, dates and
 * selectedFilter at call time to build the request, so every filter must be set before it runs.
 * updateState turns the results field into an empty or content state, and showState merges those
 * results into orders.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.okhttp.request.HttpRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.AppRequest;
import com.example.onlinestudy.model.Order;
import com.example.onlinestudy.ui.adapter.TransactionAdapter;
import com.example.onlinestudy.widget.LoadingLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionQueryActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * The STATE_ values choose the branch in showState, and the TYPE_ values come in through
     * launch and pick the endpoint in loadData.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_EMPTY = 0;
    private static final int STATE_CONTENT = 1;
    public static final int TYPE_ORG = 1;
    public static final int TYPE_EXPERT = 2;

    protected static final int REFRESH_DELAY = 1000;
    /**
     * Message codes posted to handler through sendMessage; what each one triggers is decided by
     * TransactionQueryHandler.
     */
    protected static final int MSG_INIT = 0x0;
    protected static final int MSG_UPDATE = 0x1;
    protected static final int MSG_REFRESH = 0x2;
    protected static final int MSG_LOAD = 0x3;
    private static final String TAG = TransactionQueryActivity.class.getSimpleName();
    private static final int REQUEST_SEARCH = 0x7;

    RecyclerView recyclerView;
    /**
     * orders accumulates rows across pages and is what the adapter shows, while results holds the
     * latest batch that updateState and showState read.
     */
    List<Order> orders;
    List<Order> results;
    TransactionAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    TextView priceView;
    TextView emptyCountView;
    TextView searchView;
    protected String userToken;
    protected boolean refreshing;
    protected boolean loadingMore;
    LoadingLayout loadingLayout;
    private TextView subtitleView;
    private Spinner spinner;
    private TextView typeView;
    private String keyword = null;
    private String dateFrom = null;
    private String dateTo = null;
    private ImageView clearButton;
    /**
     * -1 is the unfiltered value that onRefresh restores.
     */
    int selectedFilter = -1;
    protected long lastId = 0;
    /**
     * Pages are 1-based, and page 1 is the signal that the list is replaced rather than appended
     * to.
     */
    protected int page = 1;
    private int pageSize = 10;
    int state = STATE_EMPTY;
    private Handler handler = new TransactionQueryHandler(this);
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_query);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        setTitle(getString(R.string.deal_query));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With no extra the screen falls back to organisation trades.
        type = getIntent().getIntExtra(ExtraKeys.transType, TYPE_ORG);
        priceView = (TextView) findViewById(R.id.tv_price_number);
        searchView = (TextView) findViewById(R.id.tv_serch);
        searchView.setHint("搜索");
        searchView.setOnClickListener(this);
        typeView = (TextView) findViewById(R.id.tv_selectType);
        typeView.setVisibility(View.GONE);
        clearButton = (ImageView) findViewById(R.id.iv_delfuzzymatch);
        clearButton.setOnClickListener(this);
        spinner = (Spinner) findViewById(R.id.select_spinner);
        initSpinner();
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.setOnRetryClickListener(new TransactionQueryRetryListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.rv_trans_query);
        initRecyclerView();
    }


    /**
     * orders is created here, so updateList must not run before onCreate has finished.
     */
    protected void initRecyclerView() {
        adapter = new TransactionAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreEnabled(true);
        orders = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new TransactionQueryScrollListener(this));
    }

    /**
     * A null batch changes nothing. On page 1 the old rows are dropped first; otherwise the batch
     * is appended, so page 1 with 10 orders shows 10 and page 2 with 4 more shows 14. The cast is
     * valid because orders is always built as an ArrayList.
     */
    private void updateList(List<Order> orders) {
        if (orders != null) {
            if (page == 1) {
                this.orders.clear();
                adapter.clearData();
            }
            for (Order order : orders) {
                this.orders.add(order);
            }
            adapter.setData((ArrayList<Order>) this.orders);
        }
    }


    private void initSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.query_spinner_array, R.layout.myspinner_item);
        adapter.setDropDownViewResource(R.layout.myspinner_dropdown_item);
        AutoUtils.autoSize(spinner);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new TransactionQueryDateSpinnerListener(this));
    }


    /**
     * If type matches neither constant, method stays an empty string. Page and page size go out as
     * strings, for example "1" and "10".
     */
    final void loadData() {
        resetFilters();
        String userId = ConfigProvider.getUserPrefs().getUserId();
        String method = "";
        if (type == TYPE_ORG) {
            method = "/api/GetOrgTradeList";
        } else if (type == TYPE_EXPERT) {
            method = "/api/GetExpertTradeList";
        }
        HttpRequest orderReq = OnlineStudyApi.searchOrders(this, method, page + "", pageSize + "", userId, selectedFilter,
                keyword, dateFrom, dateTo, new TransactionOrderListCallback(this));
        // The request is registered with the tag "QueryReq" under this class.
        addRequest(new AppRequest(TransactionQueryActivity.class, orderReq, true, "QueryReq"));
    }

    private void resetFilters() {
    }


    void sendMessage(int what) {
        // Message.obtain reuses a pooled message instead of allocating one.
        Message msg = Message.obtain();
        msg.what = what;
        handler.sendMessage(msg);
    }

    public void refresh() {
        // The request goes out first, then MSG_LOAD is posted.
        loadData();
        sendMessage(MSG_LOAD);
    }

    /**
     * reload only resets the page, sets refreshing and posts MSG_REFRESH; the fetch itself is left
     * to the handler.
     */
    public void reload() {
        page = 1;
        refreshing = true;
        sendMessage(MSG_REFRESH);
    }

    @Override
    public void onRefresh() {
        keyword = null;
        dateTo = null;
        dateFrom = null;
        selectedFilter = -1;
        searchView.setText("");
        searchView.setHint("搜索");
        reload();
    }

    final void updateState() {
        // Both null and empty results count as empty.
        if (results != null && results.size() > 0) {
            state = STATE_CONTENT;
        } else {
            state = STATE_EMPTY;
        }
        showState(state);
    }

    final void showState(int state) {
        if (state == STATE_EMPTY) {
            // An empty batch past page 1 leaves the rows already shown; only an empty first page
            // shows the empty view.
            if (page == 1) {
                loadingLayout.showEmpty();
            }
        } else if (state == STATE_ERROR) {
            loadingLayout.showError();
        } else if (state == STATE_CONTENT) {
            loadingLayout.showContent();
            updateList(results);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_serch: {
                Intent intent = new Intent();
                // The extras tell SearchActivity what is searched and which screen asked.
                intent.putExtra("searchType", getString(R.string.deal_query));
                intent.putExtra("class", TransactionQueryActivity.class.getSimpleName());
                intent.setClass(this, SearchActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            }
            case R.id.iv_delfuzzymatch:
                // Clearing sets the keyword to an empty string, not null as onRefresh does.
                keyword = "";
                searchView.setText(keyword);
                searchView.setHint("搜索");
                clearButton.setVisibility(View.INVISIBLE);
                reload();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search request returning result code 57 applies a keyword; any other result is
        // ignored.
        if (requestCode == REQUEST_SEARCH && resultCode == 57) {
            keyword = data.getStringExtra("fuzzy_match");
            searchView.setText(keyword);
            clearButton.setVisibility(View.VISIBLE);
            reload();
        }
    }

    /**
     * transType is expected to be TYPE_ORG or TYPE_EXPERT.
     */
    public static void launch(Context context, int transType) {
        Intent intent = new Intent(context, TransactionQueryActivity.class);
        intent.putExtra(ExtraKeys.transType, transType);
        context.startActivity(intent);
    }
}
