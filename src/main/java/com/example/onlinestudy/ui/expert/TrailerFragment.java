/*
 * Shows a list of trailers with pull-to-refresh and load-more, driven by a shared state field that
 * is IDLE, LOADING or REFRESHING. onRefresh and LoadMoreScrollListener start work only from IDLE.
 * Loads use items built by createTestTrailers and are delivered through Handler-posted tasks, with
 * LoadMoreTask returning the state to IDLE. The helper classes in this package read and write
 * state, adapter, refreshLayout, recyclerView, lastRequestTime and pageNumber directly. The first
 * load runs from setupViews or from setUserVisibleHint, whichever finds the fragment visible with
 * its views in place.
 */
package com.example.onlinestudy.ui.expert;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Trailer;
import com.example.onlinestudy.ui.adapter.TrailerAdapter;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容为上拉刷新加下拉加载的那种列表到FRAGMNET
 */
public class TrailerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG2 = "TrailerFragment";
    /**
     * Any state other than STATE_IDLE makes onRefresh and onLoadMore show a wait snackbar instead
     * of starting work.
     */
    protected static final int STATE_LOADING = 0;
    protected static final  int STATE_IDLE = 1;
    protected static final  int STATE_REFRESHING = 2;
    protected static final int MIN_INTERVAL_MS = 1000;

    protected int state = STATE_IDLE;
    protected boolean dataLoaded;
    protected boolean visibleToUser;

    protected long lastRequestTime = 0;
    private View rootView;

    protected int pageNumber = 1, pageOffset = 0;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    List<Trailer> trailers = new ArrayList<>();
    TrailerAdapter adapter;

    private static final String ARG_TITLE = "title";
    protected String title;
    /**
     * Use this factory, because onCreate reads the title from the arguments bundle without a null
     * check.
     */
    public static Fragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        Fragment fragment = new TrailerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG2,"title:"+title+"--isVisibleToUser:"+isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // When this runs before the views exist, setupViews makes the first load instead. Here a
        // refresh runs only when the list is attached and still shows no rows.
        if (visibleToUser && recyclerView!=null && recyclerView.isAttachedToWindow() && recyclerView.getChildCount()<=0){
            refreshTrailers(createTestTrailers());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        title = bundle.getString(ARG_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the fragment's view is recreated. It is
        // detached from any previous parent first, because a View can belong to only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_trailer, container, false);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_trailer);
            adapter = new TrailerAdapter(getActivity());
            setupViews();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();

        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void setupViews() {

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        adapter.setFooterEnabled(true);
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), ListDividerDecoration.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        // Covers the case where setUserVisibleHint(true) arrived before the views existed.
        if(visibleToUser && !dataLoaded)refreshTrailers(createTestTrailers());
    }


    final List<Trailer> createTestTrailers(){
        List<Trailer> trailers = new ArrayList<>();
        // Builds eleven items, indexes 0 through 10; getString needs the fragment attached to a
        // context.
        for(int i=0;i<=10;i++){
            Trailer trailer = new Trailer();
            trailer.setImage("http://img5.duitang.com/uploads/blog/201408/04/20140804161101_JVJea.thumb.jpeg");
            trailer.setName("24小时频道="+this.title+i);
            trailer.setDescription(getString(R.string.test));
            trailer.setAuthor("24小时");
            trailer.setDate("2016-1-1");
            trailers.add(trailer);
        }
        return trailers;
    }


    public void loadMore(List<Trailer> trailers) {
        // For example, with lastRequestTime at 5000 and the call at 5003, the 3 ms gap is under
        // 1000, so LoadMoreTask runs after 1000 ms. A gap of 1000 or more posts it with no delay.
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        int delayMills = DateUtil.getCurrentMillis() - lastRequestTime < MIN_INTERVAL_MS ? MIN_INTERVAL_MS
                : 0;
        new Handler().postDelayed(new LoadMoreTask(this,trailers), delayMills);
    }

    public void refreshTrailers(List<Trailer> trailers){
        // The spinner appears after 600 ms through ShowRefreshingTask, and RefreshResultTask is
        // posted to run 3000 ms from now with the same list.
        refreshLayout.postDelayed(new ShowRefreshingTask(this), 600);
        if (DateUtil.getCurrentMillis() - lastRequestTime< MIN_INTERVAL_MS){
        }
        new Handler().postDelayed(new RefreshResultTask(this,trailers), 3000);
    }

    @Override
    public void onRefresh() {
        // Sets REFRESHING and the request time before calling refreshTrailers, so a second pull
        // during the wait gets the snackbar instead.
        if(state == STATE_IDLE){
            state = STATE_REFRESHING;
            lastRequestTime = DateUtil.getCurrentMillis();
            refreshTrailers(createTestTrailers());

        }else
            getBaseActivity().showSnackbar(R.string.msg_waitting_loding);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.TAG2);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.TAG2);
    }
}
