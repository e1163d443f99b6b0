/*
 * Builds a vertical list with dividers of followed organizations, backed by OrganizationAdapter,
 * and hands the adapter, swipe-refresh and loading views to a PageLoader that owns the paging
 * state. The activity is both the loader's request sender and the adapter's item listener. Each
 * page request reads the loader's current page and size, and FollowAgencyListCallback receives the
 * response. Tapping a row opens OrgInfoActivity for that organization.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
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
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.ui.adapter.OrganizationAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

/**
 * Paged list of organizations the current user follows. PageLoader drives refresh and
 * paging and calls sendRequest() for each page.
 */
public class FollowAgencyActivity extends BaseToolBarActivity implements RequestSender,
        OrganizationAdapter.OrganizationItemListener{
    private static final String TAG ="FollowAgencyActivity";
    RecyclerView recyclerView;
    OrganizationAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    List<Orgnazition> orgList ;
    private LoadingLayout loadingLayout;
    /**
     * Source of the page index and page size sent with every list request.
     */
    PageLoader<Orgnazition> listHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followagency);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        setTitle(getString(R.string.follow_agency));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_agency);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        adapter = new OrganizationAdapter(this, -1);
        adapter.setListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Created only after the adapter is attached and every view is found, because the loader
        // is handed all of them.
        listHelper = new PageLoader<>(this, refreshLayout, loadingLayout, recyclerView, adapter);
        listHelper.setRequestSender(this);
    }


    /**
     * Page and page size are read when the request is built, so each call fetches whichever page
     * PageLoader is on at that moment. The user id comes from stored preferences. The
     * followed-expert screen uses the same MyFollowList endpoint, and only the type argument (3
     * here) differs.
     */
    private void requestOrgList() {
        String userID = ConfigProvider.getUserPrefs().getUserId();
        ApiRequest request = OnlineStudyApi.getUserItemsByType(this, "/api/MyFollowList"
                , listHelper.getPage(), listHelper.getPageSize(),userID, 3
                , new FollowAgencyListCallback(this));
        // Wraps the request with this activity's class and the name agencyListReq before passing
        // it to the base class's addRequest.
        addRequest(new AppRequest(FollowAgencyActivity.class, request, true, "agencyListReq"));
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // Passes the tapped organization's ID under the orgId extra key.
        intent.putExtra("orgId", adapter.getItem(position).getID());
        intent.setClass(FollowAgencyActivity.this, OrgInfoActivity.class);
        startActivity(intent);
    }
    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void sendRequest() {
         requestOrgList();
    }
}
