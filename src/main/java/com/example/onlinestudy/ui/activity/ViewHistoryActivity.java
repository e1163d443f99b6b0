/*
 * Shows the signed-in user's viewing history as a paged list. PageLoader takes over the swipe
 * refresh, loading layout, list and adapter, and this activity acts as its RequestSender: when the
 * loader calls sendRequest, loadViewHistories fetches the loader's current page and page size with
 * ViewHistoryCallback. Tapping a row opens the video player for that entry's meeting and resource
 * ids, and long presses do nothing.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.okhttp.request.HttpRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.AppRequest;
import com.example.onlinestudy.model.ViewHistory;
import com.example.onlinestudy.ui.adapter.CallbackAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

public class ViewHistoryActivity extends BaseToolBarActivity implements RequestSender, CallbackAdapter.ItemClickListener {

    RecyclerView recyclerView;
    CallbackAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    List<ViewHistory> histories;
    private LoadingLayout loadingLayout;
    private static final String TITLE_KEY = "title";
    PageLoader<ViewHistory> pageLoader;
    private static final String TAG = ViewHistoryActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_hisory);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        setTitle(getString(R.string.playhistory_user));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_viewhistory);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        // The click listener is set before the adapter goes to the list, so taps route to
        // onItemClick from the start.
        adapter = new CallbackAdapter(this);
        adapter.setItemClickListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(ll);
        recyclerView.setAdapter(adapter);
        // PageLoader is built only after the list has its layout manager and adapter, and
        // setRequestSender then links it back to this activity.
        pageLoader = new PageLoader<>(this, refreshLayout, loadingLayout, recyclerView, adapter);
        pageLoader.setRequestSender(this);
    }


    private void loadViewHistories() {
        String userId = ConfigProvider.getUserPrefs().getUserId();
        // Page and page size are read from pageLoader at call time, so whatever page the loader
        // has moved to is the one requested.
        HttpRequest historyReq = OnlineStudyApi.listViewHistory(this, "/api/MyViewHistory",
                pageLoader.getPage(), pageLoader.getPageSize(), userId, new ViewHistoryCallback(this));
        addRequest(new AppRequest(ViewHistoryActivity.class, historyReq, true, "viewHistoriesReq"));
    }


    @Override
    public void onItemClick(View v, int position) {
        // The adapter's item is cast to ViewHistory, so it must only hold history entries.
        VideoPlayActivity.launchWithVideoId(this, ((ViewHistory)adapter.getItem(position)).getMeetID(), ((ViewHistory)adapter.getItem(position)).getRSID());
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }

    @Override
    public void sendRequest() {
        loadViewHistories();
    }
}
