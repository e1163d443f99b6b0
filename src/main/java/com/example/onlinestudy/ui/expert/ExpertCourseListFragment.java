/*
 * Shows one expert's courses as a paged, pull-to-refresh RecyclerView and opens the video player
 * when a course row is tapped. The expert ID comes from the arguments that newInstance sets. A
 * PageLoader holds the refresh layout, loading layout, list and adapter, and this fragment is
 * registered as its RequestSender. Each sendRequest call becomes a GetExpertCourseList request for
 * the loader's current page and page size, handled by ProductListCallback2. A load also starts
 * when the tab becomes visible with an empty list, and Umeng page tracking wraps resume and pause.
 */
package com.example.onlinestudy.ui.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.example.onlinestudy.ui.adapter.ExpertCourseAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ExpertCourseListFragment extends ScrollableFragment implements RequestSender, ExpertCourseAdapter.ExpertCourseItemListener {
    private static final String ARG_EXPERT_ID = "expertID";
    private static final String PAGE_NAME = "ExpertCourseListFragment";
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout refreshLayout;
    private ExpertCourseAdapter adapter;
    List<Product> products;
    PageLoader<Product> listLoader;
    private String expertId;
    private boolean userVisible;

    public ExpertCourseListFragment() {
        // Required empty public constructor
    }

    /**
     * Preferred factory: onCreate reads the expert ID back from these arguments and expects them
     * to be present.
     */
    public static ExpertCourseListFragment newInstance(String expertId) {
        ExpertCourseListFragment fragment = new ExpertCourseListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EXPERT_ID, expertId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expertId = getArguments().getString(ARG_EXPERT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_expert_course_list, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_expert_course_list);
        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout)rootView.findViewById(R.id.loading_layout);
        adapter = new ExpertCourseAdapter(getContext());
        adapter.setOnItemClickListener(this);
        initRecyclerView();
        return rootView;
    }

    private void initRecyclerView() {
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), ListDividerDecoration.VERTICAL));
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The loader shares the refresh layout, loading layout, RecyclerView and adapter built
        // above, and registering this fragment as its request sender lets it reach sendRequest.
        listLoader = new PageLoader<>(getActivity(), refreshLayout, loadingLayout, recyclerView, adapter);
        listLoader.setRequestSender(this);
    }

    /**
     * The page position lives in the PageLoader, so each call asks for whatever page and page size
     * it currently holds; the argument after expertId is passed as null.
     */
    private void requestCourseList() {
        OnlineStudyApi.listExpertItems(getActivity(), "/api/GetExpertCourseList",
                listLoader.getPage(), listLoader.getPageSize(),
                expertId, null, new ProductListCallback2(this));
    }

    /**
     * This can run before onCreateView, while recyclerView is still null, so both branches check
     * it. Leaving the tab scrolls back to the top. Becoming visible fetches only when the list is
     * attached and shows no rows: a first visit with zero children loads data, but returning to a
     * list that already shows rows does not fetch again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        userVisible = isVisibleToUser;
        if (userVisible && recyclerView != null && recyclerView.isAttachedToWindow()
                && recyclerView.getChildCount() <= 0) {
            requestCourseList();
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onItemClick3(View view, int position) {
        // The tapped position indexes the adapter's current items, and that product's ID is passed
        // to VideoPlayActivity.
        VideoPlayActivity.launch(getActivity(), ((Product) adapter.getItems().get(position)).getID());
    }

    @Override
    public void onItemLongClick3(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same name, so the analytics pair
        // matches.
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void sendRequest() {
        requestCourseList();
    }

}
