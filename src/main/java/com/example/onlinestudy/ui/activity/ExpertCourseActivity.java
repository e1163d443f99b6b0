/*
 * Lists the current user's expert courses page by page and opens a course when it is tapped.
 * onCreate sets up the toolbar. cancelMatchingRequests then builds the RecyclerView and hands it,
 * the swipe layout, the loading layout and the adapter to a PageLoader, with this activity as its
 * RequestSender. sendRequest delegates to loadCourses, which requests the loader's current page
 * and queues the request through addRequest. onDestroy releases the loader.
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
 * 专家课程列表页面
 *
 */
public class ExpertCourseActivity extends BaseToolBarActivity implements RequestSender, ExpertCourseAdapter.ExpertCourseItemListener {
    private static final String TAG11 = "ExpertCourseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myliterature);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.expert_lesson));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cancelMatchingRequests();
    }

    private void cancelMatchingRequests() {
        courseList = (RecyclerView) findViewById(R.id.recyclerview_literature);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);

        courseAdapter = new ExpertCourseAdapter(this);
        courseAdapter.setOnItemClickListener(this);

        courseList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseList.setLayoutManager(mLayoutManager);
        courseList.setAdapter(courseAdapter);

        // The views and adapter must exist before this line, since the loader receives all of
        // them; setRequestSender then points the loader back at this activity.
        pageLoader = new PageLoader<Product>(this, refreshLayout, loadingLayout, courseList, courseAdapter);
        pageLoader.setRequestSender(this);
    }

    private void loadCourses() {

        Class<ExpertCourseActivity> tag = ExpertCourseActivity.class;
        String accessToken = ConfigProvider.getUserPrefs().getToken();
        // Page number and page size come from pageLoader, so the paging state lives there; the
        // fifth argument is passed as null.
        ApiRequest request = OnlineStudyApi.listExpertItems(this, "/api/GetExpertCourseList", pageLoader.getPage(), pageLoader.getPageSize(), null, accessToken, new ExpertCourseListCallback(this));
        // The request is wrapped with this class as its tag and the name expertCourseReq before it
        // goes to addRequest.
        addRequest(new AppRequest(tag, request, true, "expertCourseReq"));
    }

    @Override
    public void sendRequest() {
        loadCourses();
    }

    @Override
    protected void onDestroy() {
        // Releases the loader, which was given the list views and adapter in
        // cancelMatchingRequests, before the base class teardown.
        pageLoader.release();
        super.onDestroy();
    }
    // 列表
    RecyclerView courseList;
    ExpertCourseAdapter courseAdapter;
    List<Product> products;
    SwipeRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;

    PageLoader<Product> pageLoader;


    @Override
    public void onItemClick3(View view, int position) {
        // position indexes the adapter's current items; the ID of the tapped Product chooses which
        // video page opens.
        Product course = (Product) courseAdapter.getItem(position);
        VideoPlayActivity.launch(this, course.getID());
    }

    @Override
    public void onItemLongClick3(View view, int position) {

    }


}
