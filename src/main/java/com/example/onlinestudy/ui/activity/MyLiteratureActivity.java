/*
 * Shows the user's followed literature with the same pattern as the other followed-item screens. A
 * PageLoader owns refresh and paging and calls sendRequest, which sends a MyFollowList request
 * with type code 5 for the loader's current page. Results go to a MyLiteratureCallback bound to
 * this activity, and a row tap opens VideoPlayActivity with that item's ID.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.AppRequest;
import com.example.onlinestudy.model.Literature;
import com.example.onlinestudy.ui.adapter.LiteratureAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

public class MyLiteratureActivity extends BaseToolBarActivity implements RequestSender, LiteratureAdapter.LiteratureAdapterListener {

    private static final String TAG="MyTrainActivity";
    private static final String TITLE_KEY = "title";
    private LoadingLayout loadingLayout;

    RecyclerView recyclerView;
    LiteratureAdapter adapter;
    List<Literature> literatures;
    SwipeRefreshLayout refreshLayout;
    PageLoader<Literature> listHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myliterature);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.literature_user));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cancelMatchingRequests();

    }
    /**
     * Sets up the views, the LiteratureAdapter and the divider first, then creates the PageLoader
     * last, since the loader needs all of them. setRequestSender hands the loader this activity,
     * so later page loads come back to requestList.
     */
    private void cancelMatchingRequests() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_literature);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        adapter = new LiteratureAdapter(this);
        adapter.setListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        listHelper = new PageLoader<>(this, refreshLayout, loadingLayout, recyclerView, adapter);
        listHelper.setRequestSender(this);
    }

    /**
     * The page and page size come from the loader on each call. For example, if the loader reports
     * page 2 and size 10, this sends page 2, size 10, type 5.
     */
    private void requestList() {
        final String tag = "mylitersReq";
        String token = ConfigProvider.getUserPrefs().getToken();
        ApiRequest request = OnlineStudyApi.getUserItemsByType(this, "/api/MyFollowList", listHelper.getPage(),
                listHelper.getPageSize(),token,5,new MyLiteratureCallback(this));
        addRequest(new AppRequest(MyLiteratureActivity.class, request, true, tag));
    }

    @Override
    public void sendRequest() {
        requestList();
    }

    /**
     * Indexes straight into the adapter's item list, so the position must lie within that list; an
     * out-of-range position throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View v, int position) {
        VideoPlayActivity.launch(this, adapter.getItems().get(position).getID());
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }
}
