/*
 * Two-column grid of trailers with pull-to-refresh and load-more, filled with data from
 * createSampleTrailers. The int state (idle, loading, refreshing) and the other package-visible
 * fields are read and written directly by LoadMoreListener, LoadMoreResultTask,
 * ShowRefreshingTask2 and RefreshResultTask2. The first load waits until the page is visible. It
 * comes from setUserVisibleHint once the views exist and the list is empty, or from initViews if
 * the page was already visible and not loaded. rootView is built once and reused across
 * onCreateView calls.
 */
package com.example.onlinestudy.ui.expert;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Trailer;
import com.example.onlinestudy.ui.adapter.TrailerAdapter;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.widget.MGridLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MeetingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MeetingFragment";
    private static final String ARG_TITLE = "title";
    /**
     * Values for state. Only STATE_IDLE lets a new refresh or load-more start.
     */
    protected static final int STATE_LOADING = 0;
    protected static final int STATE_IDLE = 1;
    protected static final int STATE_REFRESHING = 2;
    /**
     * Minimum gap in ms between a request and its result in showListDelayed.
     */
    protected static final int DELAY_MS = 1000;

    /**
     * May be set before onCreateView, when recyclerView is still null; initViews checks it for
     * that case.
     */
    protected boolean visibleToUser;
    /**
     * Set true only by RefreshResultTask2 and checked by initViews.
     */
    protected boolean dataLoaded;

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    protected int state = STATE_IDLE;

    /**
     * Stamped by onRefresh and LoadMoreListener, and compared with the current time in
     * showListDelayed.
     */
    protected long lastRequestTime = 0;

    /**
     * Counts completed refreshes; it is only incremented and logged.
     */
    protected int loadedCount;

    protected String title;
    List<Trailer> trailers = new ArrayList<>();
    TrailerAdapter adapter;


    /**
     * Reset to 1 by each refresh and incremented by each non-empty load-more. The sample data here
     * does not use it.
     */
    protected int pageIndex = 1;
    private View rootView;



    public static Fragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        Fragment fragment = new MeetingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "title:" + title + "--isVisibleToUser:" + isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Loads only when the page becomes visible, its list is attached, and the list has no
        // child views yet. Swiping back to a filled page therefore does not reload it.
        if (visibleToUser && recyclerView != null
                && recyclerView.isAttachedToWindow() && recyclerView.getChildCount() <= 0) {
            showRefreshedList(createSampleTrailers());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, since getArguments() would otherwise be null
        // here.
        title = getArguments().getString(ARG_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views, adapter and initViews are set up only on the first call; later calls return the
        // cached rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_trailer, container, false);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_trailer);
            adapter = new TrailerAdapter(getActivity());
            initViews();
        }
        // A View can have only one parent, so the cached rootView is detached from its old
        // container before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }


    private void initViews() {
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        adapter.setFooterEnabled(true);
        final MGridLayoutManager layoutManager = new MGridLayoutManager(getActivity(), 2, adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LoadMoreListener(this));

        // Covers the case where the visibility hint arrived before the views existed.
        if (visibleToUser && !dataLoaded) {
            showRefreshedList(createSampleTrailers());
        }
    }

    /**
     * 创建几条测试数据
     */
    final List<Trailer> createSampleTrailers() {
        List<Trailer> trailers = new ArrayList<>();
        // Runs i from 0 to 10 inclusive, so 11 items. Odd i gets one description and even i the
        // other; with title "A" and i = 3 the name ends in "A3".
        for (int i = 0; i <= 10; i++) {
            Trailer trailer = new Trailer();
            trailer.setImage("http://img5.duitang.com/uploads/blog/201407/17/20140717121501_wfFEm.thumb.jpeg");
            trailer.setName("24小时频道=" + title + i);

            trailer.setDescription((i % 2 == 1) ? "直播中" : "预告");
            trailer.setAuthor("10万次");
            trailer.setDate("2016.11.12-11.15");
            trailers.add(trailer);
        }

        return trailers;
    }

    public void showListDelayed(List<Trailer> trailers) {
        int timeDelay = 0;
        // If less than DELAY_MS has passed since lastRequestTime, the result waits the full 1000
        // ms; otherwise it is posted with no delay.
        if (DateUtil.getCurrentMillis() - lastRequestTime < DELAY_MS) {
            timeDelay = DELAY_MS;
        }
        // The Handler uses the looper of the calling thread, which here is the UI thread that
        // called this method.
        new Handler().postDelayed(new LoadMoreResultTask(this, trailers), timeDelay);
    }

    /**
     * The spinner appears after 600 ms through ShowRefreshingTask2 and the list after a fixed 3000
     * ms through RefreshResultTask2. Between those two points the state is REFRESHING, so
     * load-more is refused.
     */
    public void showRefreshedList(List<Trailer> trailers) {
        refreshLayout.postDelayed(new ShowRefreshingTask2(this), 600);
        if (DateUtil.getCurrentMillis() - lastRequestTime < DELAY_MS) {
        }
        new Handler().postDelayed(new RefreshResultTask2(this, trailers), 3000);
    }


    @Override
    public void onRefresh() {
        // Refresh and load-more share one state, so a swipe during a load only shows the wait
        // message.
        if (state == STATE_IDLE) {
            state = STATE_REFRESHING;
            lastRequestTime = DateUtil.getCurrentMillis();
            showRefreshedList(createSampleTrailers());
        } else {
            getBaseActivity().showSnackbar(R.string.msg_waitting_loding);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page tracking for Umeng analytics under TAG; onPageStart here is paired with onPageEnd
        // in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
