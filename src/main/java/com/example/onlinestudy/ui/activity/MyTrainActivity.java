/*
 * Lists the user's followed trainings. The PageLoader created in cancelMatchingRequests owns
 * refresh, paging and the loading views. It calls sendRequest, which sends a MyFollowList request
 * with type code 2 for the loader's current page and page size. The response goes to a
 * MyTrainCallback bound to this activity, and tapping a row opens VideoPlayActivity for that
 * item's ID.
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
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.ui.adapter.MeetingAdapter2;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

public class MyTrainActivity extends BaseToolBarActivity implements RequestSender, MeetingAdapter2.OnMeetingItemClickListener {

    private static final String TAG="MyTrainActivity";
    private static final String TITLE_KEY = "title";
    private LoadingLayout loadingLayout;

    RecyclerView recyclerView;
    MeetingAdapter2 adapter;
    List<Product> trains;
    SwipeRefreshLayout refreshLayout;
    PageLoader<Product> listHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytrain);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.train_user));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cancelMatchingRequests();

    }
    /**
     * Must run after setContentView, since it looks up the views. MeetingAdapter2 is built with 1
     * as its second argument and this activity as its listener, and the PageLoader is created last
     * because it takes the views and the adapter.
     */
    private void cancelMatchingRequests() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_meeting);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        adapter = new MeetingAdapter2(this,1);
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
     * Reads the loader's page values afresh on each call, so two calls without the loader changing
     * page send the same page twice.
     */
    private void requestList() {
        final String tag = "myTrainsReq";
        String token = ConfigProvider.getUserPrefs().getToken();
        ApiRequest request = OnlineStudyApi.getUserItemsByType(this, "/api/MyFollowList", listHelper.getPage(),
                listHelper.getPageSize(),token,2,new MyTrainCallback(this));
        addRequest(new AppRequest(MyTrainActivity.class, request, true, tag));
    }
    @Override
    public void sendRequest() {
        requestList();
    }

    /**
     * The position indexes the adapter's current items directly and must be in range.
     */
    @Override
    public void onItemClick(View v, int position) {
        VideoPlayActivity.launch(this, adapter.getItems().get(position).getID());
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }
}
