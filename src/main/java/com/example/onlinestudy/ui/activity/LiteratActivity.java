/*
 * onCreate takes a keyword from the intent only when the launch came from the home search.
 * initViews then wires a vertical list with dividers, the adapter and a PageLoader whose request
 * sender is this activity. Each sendRequest call goes through cancelMatchingRequests, which posts
 * a parameter map built from the loader's current page and page size, the keyword and, when the
 * user is logged in, the user id. Results go to LiteratureListCallback. Tapping an item opens the
 * video player for that literature entry.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Literature;
import com.example.onlinestudy.ui.adapter.LiteratureAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

/**
 * Literature list with an optional keyword search. Paging and refresh are driven by
 * PageLoader through sendRequest().
 */
public class LiteratActivity extends BaseToolBarActivity implements RequestSender
        ,LiteratureAdapter.LiteratureAdapterListener{
    private static final String TAG = "LiteratActivity";
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;
    private DrawerLayout drawerLayout;
    private RecyclerView.LayoutManager layoutManager;
    List<Literature> literatureList;
    private LiteratureAdapter adapter;
    PageLoader<Literature> listHelper;
    /**
     * Null unless the home search supplied one; in that case buildParams sends an empty
     * fuzzy_match.
     */
    private String keyword;
    private boolean fromHomeSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_literat);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        setTitle(getString(R.string.literat));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        if(intent!=null){
            // fuzzy_match is read only when isFromHomeSearch is true, so other launchers get an
            // unfiltered list even if they pass a keyword.
            if(intent.getBooleanExtra("isFromHomeSearch",false)){
                keyword = intent.getStringExtra("fuzzy_match");
                fromHomeSearch = intent.getBooleanExtra("isFromHomeSearch",false);
            }
        }
        initViews();
    }

    /**
     * Sends one literature list query using the parameters from buildParams. It is this screen's
     * only request path and is reached through sendRequest.
     */
    private void cancelMatchingRequests(){
        //执行搜索
        OnlineStudyApi.listLiteratureByMap(this,"/api/GetLiteratList",buildParams(),
                new LiteratureListCallback(this));
    }

    /**
     * Built fresh for each request so that page_index matches PageLoader's current page. Example:
     * on page 2, with a keyword from the home search and a logged-in user, the map holds
     * page_index, page_size, fuzzy_match set to that keyword, and userid.
     */
    private ParamsMap buildParams(){
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("page_index",listHelper.getPage());
        paramsMap.put("page_size",listHelper.getPageSize());
        paramsMap.put("fuzzy_match",TextUtils.isEmpty(keyword)?"":keyword);
        Log.e(TAG,keyword+"");
        // When no user id is stored, userid is left out entirely rather than sent empty.
        if(!TextUtils.isEmpty(ConfigProvider.getUserPrefs().getUserId())){
            paramsMap.put("userid",ConfigProvider.getUserPrefs().getUserId());
        }
        return paramsMap;
    }

    private void initViews(){
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        drawerLayout = (DrawerLayout) findViewById(R.id.id_drawerlayout);
        recyclerView = (RecyclerView) findViewById(R.id.id_recyclerview_type);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new LiteratureAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListDividerDecoration(this,LinearLayoutManager.VERTICAL));
        // Created last, because it needs the refresh, loading and list views plus the adapter.
        listHelper=new PageLoader<>(this,refreshLayout,loadingLayout,
                recyclerView,adapter);
        listHelper.setRequestSender(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Looks up the item in adapter.getItems() at the clicked position and passes its ID to
        // VideoPlayActivity.
        VideoPlayActivity.launch(this, adapter.getItems().get(position).getID());
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void sendRequest() {
        cancelMatchingRequests();
    }
}
