/*
 * Builds a list screen of the user's followed courses. onCreate sets up the toolbar, then
 * cancelMatchingRequests wires the RecyclerView, the ExpertCourseAdapter and a PageLoader that
 * holds the current page. Each sendRequest from the loader becomes one MyFollowList request with
 * type code 6. That request is tagged, queued through addRequest, and answered through a
 * MyCourseCallback built with this activity. Tapping a row opens VideoPlayActivity for that
 * product's ID.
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
import com.example.onlinestudy.ui.adapter.ExpertCourseAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

/**
 * Shows the user's followed courses. The shared PageLoader drives refresh and paging, and
 * calls back into sendRequest for each page.
 */
public class MyCourseActivity extends BaseToolBarActivity implements RequestSender, ExpertCourseAdapter.ExpertCourseItemListener {

    private static final String TAG="MyMessageActivity";
    private static final String TITLE_KEY = "title";
    private LoadingLayout loadingLayout;

    RecyclerView recyclerView;
    ExpertCourseAdapter adapter;
    List<Product> products;
    SwipeRefreshLayout refreshLayout;
    PageLoader<Product> listHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycourse);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.course_user));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cancelMatchingRequests();

    }
    /**
     * Finds the list views and builds the adapter before the PageLoader, because the loader takes
     * the refresh layout, loading layout, RecyclerView and adapter together. It must run after
     * setContentView, or the view lookups return null.
     */
    private void cancelMatchingRequests() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_meeting);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        adapter = new ExpertCourseAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        listHelper = new PageLoader<>(this, refreshLayout, loadingLayout, recyclerView, adapter);
        listHelper.setRequestSender(this);
    }

    /**
     * Reads the page and page size from the loader at call time, so the request asks for whatever
     * page the loader currently holds. The token is also fetched from user prefs on each call
     * rather than cached.
     */
    private void requestList() {
        final String tag = "myCourseReq";
        String token = ConfigProvider.getUserPrefs().getToken();
        ApiRequest request = OnlineStudyApi.getUserItemsByType(this, "/api/MyFollowList", listHelper.getPage(),
                listHelper.getPageSize(),token,6,new MyCourseCallback(this));
        addRequest(new AppRequest(MyCourseActivity.class, request, true, tag));
    }
    /**
     * Looks the product up in the adapter by the clicked position, so that position must still
     * match the adapter's current items.
     */
    @Override
    public void onItemClick3(View v, int position) {
        Product product = adapter.getItem(position);
        VideoPlayActivity.launch(MyCourseActivity.this, product.getID());
    }

    @Override
    public void onItemLongClick3(View v, int position) {

    }
    @Override
    public void sendRequest() {
        requestList();
    }
}
