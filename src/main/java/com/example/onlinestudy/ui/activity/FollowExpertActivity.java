/*
 * Mirrors the followed-organization screen for followed experts: a vertical RecyclerView with
 * dividers over ExpertAdapter2, with a PageLoader that owns refresh, paging and loading state and
 * calls back into sendRequest. Each request asks the MyFollowList endpoint for the loader's
 * current page with type argument 4, and results go to FollowExpertListCallback. The activity is
 * also the adapter's item listener, and a tap opens the expert's detail screen.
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
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.ui.adapter.ExpertAdapter2;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

public class FollowExpertActivity extends BaseToolBarActivity implements RequestSender,
        ExpertAdapter2.ExpertItemListener{
    private static final String TAG ="FollowExpertActivity";
    RecyclerView recyclerView;
    ExpertAdapter2 adapter ;
    SwipeRefreshLayout refreshLayout;
    List<Expert> expertList;
    /**
     * Holds the most recent list request and is overwritten on every page fetch.
     */
    ApiRequest request;
    private LoadingLayout loadingLayout;
    PageLoader<Expert> listHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followexpert);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        setTitle(getString(R.string.follow_expert));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    private void initViews(){
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_expert);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);

        adapter = new ExpertAdapter2(this, 0);
        adapter.setListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Built after the adapter is set on the RecyclerView, so the loader receives fully wired
        // views.
        listHelper = new PageLoader<>(this, refreshLayout, loadingLayout, recyclerView, adapter);
        listHelper.setRequestSender(this);
    }

    private void requestExpertList() {
        String userID = ConfigProvider.getUserPrefs().getUserId();
        // Page and page size are read when the request is built, so each call fetches the page
        // PageLoader is on at that moment.
        request = OnlineStudyApi.getUserItemsByType(this, "/api/MyFollowList"
                , listHelper.getPage(), listHelper.getPageSize(),userID, 4
                , new FollowExpertListCallback(this));
        // Tagged with this activity's class and the name expertListReq when queued through the
        // base class.
        addRequest(new AppRequest(FollowExpertActivity.class, request, true, "expertListReq"));
    }

    @Override
    public void sendRequest() {
        requestExpertList();
    }

    @Override
    public void onItemClick4(View view, int position) {
        // Passes both the expert record's ID and its user ID, taken from the same adapter item.
        ExpertDetailActivity.start(this,adapter.getItem(position).getID(),
                adapter.getItem(position).getUserID());
    }
    @Override
    public void onItemLongClick4(View view, int position) {
    }
}
