/*
 * Shows expert literature as a paged, pull-to-refresh list for the stored user. PageLoader drives
 * paging and calls sendRequest, which requests the page and page size it reports along with the
 * user id. Tapping a row opens VideoPlayActivity with that row's ID. onDestroy releases the
 * loader.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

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

/**
 * Serves as PageLoader's RequestSender and as the click listener for its own literature rows.
 */
public class ExpertLiteratureActivity extends
        BaseToolBarActivity implements RequestSender,LiteratureAdapter.LiteratureAdapterListener {
    private static final String TAG = "ExpertLiteratureActivity";
    RecyclerView literatureList;//文献列表
    private LoadingLayout loadingLayout;//加载过渡页
    LiteratureAdapter literatureAdapter;
    SwipeRefreshLayout refreshLayout;
    PageLoader<Literature> pageLoader;
    List<Literature> literatures;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myliterature);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.expert_literature));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    /**
     * 初始化文献列表
     */
    private void initViews(){
        literatureList = (RecyclerView) findViewById(R.id.recyclerview_literature);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        literatureAdapter = new LiteratureAdapter(this);
        literatureAdapter.setListener(this);
        literatureList.addItemDecoration(new ListDividerDecoration(ExpertLiteratureActivity.this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        literatureList.setLayoutManager(manager);
        literatureList.setAdapter(literatureAdapter);
        // PageLoader needs the refresh layout, loading page, list and adapter, so it is built only
        // after all of them exist.
        pageLoader = new PageLoader<>(ExpertLiteratureActivity.this,refreshLayout,loadingLayout,literatureList,literatureAdapter);
        // From here on, PageLoader reaches requestLiterature through sendRequest.
        pageLoader.setRequestSender(this);
    }

    /*请求专家文献列表*/
    /**
     * 获取专家列表文献
     */
    private void requestLiterature(){
        // The user id is read again on every request rather than stored on the activity.
        String userId = ConfigProvider.getUserPrefs().getUserId();
        // The request is registered through addRequest under this class and the tag
        // expertLiterReq.
        AppRequest request = new AppRequest(ExpertLiteratureActivity.class,
                OnlineStudyApi.listExpertLiterature(this, "/api/GetExpertLiteratureList",
                        pageLoader.getPage(), pageLoader.getPageSize(),null, userId,
                        new ExpertLiteratureListCallback(this)), true, "expertLiterReq");
        addRequest(request);
    }

    @Override
    public void sendRequest() {
        requestLiterature();
    }

    @Override
    protected void onDestroy() {
        // pageLoader was created in initViews during onCreate, so it is non-null here.
        pageLoader.release();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Starts VideoPlayActivity with the tapped literature's ID.
        VideoPlayActivity.launch(this,literatureAdapter.getItem(position).getID());
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

}
