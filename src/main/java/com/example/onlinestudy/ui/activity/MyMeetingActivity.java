/*
 * Wires the meeting list so that the PageLoader, not this activity, decides when to fetch. Each
 * sendRequest call becomes a tagged MyFollowList request for the loader's current page, answered
 * through a MyMeetingCallback bound to this activity. Row taps open VideoPlayActivity for the
 * meeting's ID, and onDestroy releases the loader.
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
import com.example.onlinestudy.ui.adapter.MeetingAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

/**
 * Followed-meeting list. It uses PageLoader like the other followed-item screens, with
 * MeetingAdapter and item type 1.
 */
public class MyMeetingActivity extends BaseToolBarActivity implements RequestSender, MeetingAdapter.MeetingAdapterListener {

    private static final String TAG="MyMeetingActivity";
    private static final String TITLE_KEY = "title";
    private LoadingLayout loadingLayout;

    RecyclerView recyclerView;
    MeetingAdapter adapter;
    List<Product> meetings;
    SwipeRefreshLayout refreshLayout;
    PageLoader<Product> listHelper;

                /**
                 * Releases the loader first, before the superclass runs its own destroy steps.
                 */
                @Override
        protected void onDestroy() {
            listHelper.release();
            super.onDestroy();
        }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymetting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.meeting_user));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cancelMatchingRequests();

    }
    /**
     * Runs from onCreate after setContentView. The MeetingAdapter is created with 1 as its second
     * argument and gets this activity as its click listener before the adapter and the loader are
     * attached.
     */
    private void cancelMatchingRequests() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_meeting);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        adapter = new MeetingAdapter(this,1);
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
     * The token and paging values are read at call time, so a token change between pages is used
     * on the next request. The fixed tag myMeetingReq labels the AppRequest for this activity
     * class.
     */
    private void requestList() {
        final String tag = "myMeetingReq";
        String token = ConfigProvider.getUserPrefs().getToken();
        ApiRequest request = OnlineStudyApi.getUserItemsByType(this, "/api/MyFollowList", listHelper.getPage(),
                listHelper.getPageSize(),token,1,new MyMeetingCallback(this));
        addRequest(new AppRequest(MyMeetingActivity.class, request, true, tag));
    }
    @Override
    public void sendRequest() {
        requestList();
    }

    /**
     * Uses the clicked position as an index into the adapter's current items, so it must refer to
     * an item still in that list.
     */
    @Override
    public void onItemClick(View v, int position) {
        VideoPlayActivity.launch(MyMeetingActivity.this, adapter.getItems().get(position).getID());

    }

}
