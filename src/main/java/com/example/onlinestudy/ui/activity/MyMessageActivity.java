/*
 * Lists the user's news without paging. setupList configures the RecyclerView and pull-to-refresh.
 * Both the first load and each refresh go through cancelMatchingRequests, which empties the
 * adapter and posts MSG_LOAD to a handler built with this activity. loadNews sends one MyNewsList
 * request whose answer goes to MyMessageNewsCallback. updateStatus then picks a state from
 * newsList, showState displays it, and tapping a news item opens a video only when the item allows
 * it.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.AppRequest;
import com.example.onlinestudy.model.MyNews;
import com.example.onlinestudy.ui.adapter.NewsAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

/**
 * Lists the user's news messages. Unlike the followed-item screens, it handles refresh and load
 * state itself through a Handler instead of PageLoader.
 */
public class MyMessageActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,NewsAdapter.NewsAdapterListener {
    LoadingLayout loadingLayout;
    RecyclerView recyclerView;
    List<MyNews> newsList;
    SwipeRefreshLayout refreshLayout;
    NewsAdapter adapter;
    private View placeholderView;

    private static final String TITLE_KEY = "title";
    private static final String TAG="MyMessageActivity";
    /**
     * The state values overlap: STATE_NONE and STATE_EMPTY are both 0, and STATE_CONTENT and
     * STATE_LOADED are both 1, so showState treats each pair the same.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_CONTENT = 1;
    protected static final int STATE_EMPTY = 0;
    private static final int STATE_ERROR = -1;
    int state =STATE_EMPTY;

    protected String title;
    protected boolean isLoading;

    protected static final int MSG_BASE = 1000;
    protected static final int MSG_LOAD = 2;
    protected static final int STATE_LOADED = 1;


    private Handler handler = new MyMessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymessage);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.my_message));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_message);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.setOnRetryClickListener(new MyMessageRefreshClickListener(this));
        adapter = new NewsAdapter(this);
        adapter.setNewsListener(this);

        // Must follow the adapter creation above, because setupList attaches the adapter and then
        // clears it at once for the first load.
        setupList();
    }

    private void setupList() {
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration(this,
                LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        cancelMatchingRequests();
    }
    /**
     * Message.obtain reuses a pooled Message. Only what is set, so the handler can tell messages
     * apart by that code alone.
     */
    void sendMessageWhat(int arg1) {
        Message m = Message.obtain();
        m.what = arg1;
        handler.sendMessage(m);
    }

    final void loadNews (){
        final String tag = "myNewsListReq";
        ApiRequest request = OnlineStudyApi.getMyNews(this,"/api/MyNewsList", ConfigProvider.getUserPrefs().getToken(),
                new MyMessageNewsCallback(this));
        addRequest(new AppRequest(MyMessageActivity.class, request, true,
                tag));
    }

    /**
     * Clears the adapter before posting MSG_LOAD, so the old rows are gone before the load message
     * is handled.
     */
    public void cancelMatchingRequests() {
        adapter.clear();
        sendMessageWhat(MSG_LOAD);
    }

    @Override
    public void onRefresh() {
        cancelMatchingRequests();
    }

    /**
     * Only sets the state field: a non-empty newsList gives 1, and a null or empty one gives 0.
     * Changing the screen takes a separate showState call.
     */
    final void updateStatus() {
        if (newsList != null && newsList.size() > 0) {
            state = STATE_LOADED;
        } else {
            state =  STATE_EMPTY;
        }
    }

    /**
     * Takes the state as a parameter rather than reading the field. A value of 0 shows the empty
     * view, -1 the error view, and 1 the content view with newsList handed to the adapter; any
     * other value changes nothing.
     */
    final void showState(int state) {
        if (state == STATE_EMPTY) {
            loadingLayout.showEmpty();
        } else if (state == STATE_ERROR) {
            loadingLayout.showError();
        } else if (state == STATE_LOADED) {
            loadingLayout.showContent();
            adapter.setData(newsList);
        }
    }


    @Override
    public void onNewsClick(MyNews news) {
        // Items that cannot be opened directly are ignored on tap.
        if(news.isIsCanDirect()){
            VideoPlayActivity.launch(this, news.getMeetingId());
        }

    }

}
