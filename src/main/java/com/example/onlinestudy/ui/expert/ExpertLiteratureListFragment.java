/*
 * Shows one expert's literature as a paged, pull-to-refresh vertical list inside a scrollable
 * host. The expert ID travels in the fragment arguments from newInstance to onCreate, and
 * onCreateView builds the adapter and hands the list, refresh widget and loading view to a
 * PageLoader. The loader drives paging by calling sendRequest, which asks for the current page.
 * LiteratureListCallback then stores the reply in literatures and reports it back to the loader.
 * Tapping a row opens the video player with that item's ID.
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
import com.example.onlinestudy.model.Literature;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.example.onlinestudy.ui.adapter.LiteratureAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.ListScrollHost;
import com.example.onlinestudy.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ExpertLiteratureListFragment extends ScrollableFragment
        implements RequestSender, LiteratureAdapter.LiteratureAdapterListener, ListScrollHost.ScrollableProvider {
    /**
     * Bundle key shared by newInstance and onCreate; if the two strings differ, getString finds no
     * entry and expertId is null.
     */
    private static final String ARG_EXPERT_ID="expertID";
    private static final String TAG3="ExpertLiteratureListFragment";

    private String expertId;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;

    private LiteratureAdapter adapter;
    /**
     * Last page delivered by LiteratureListCallback; package-private so the callback in this
     * package can write it.
     */
    List<Literature> literatures;
    /**
     * Created in setupList, so it is null until onCreateView has run; the callback reads it to
     * report results.
     */
    PageLoader<Literature> loader;
    protected boolean userVisible;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ExpertLiteratureListFragment.
     */
    public static ExpertLiteratureListFragment newInstance(String expertId) {
        ExpertLiteratureListFragment fragment=new ExpertLiteratureListFragment();
        Bundle args=new Bundle();
        args.putString(ARG_EXPERT_ID,expertId);
        fragment.setArguments(args);

        return fragment;
    }

    public ExpertLiteratureListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();

        // Runs before onCreateView, so expertId is set before any request can be built.
        expertId=bundle.getString(ARG_EXPERT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_expert_literature_list,container,false);
        recyclerView=(RecyclerView)rootView.findViewById(R.id.rv_expert_literature_list);
        refreshLayout=(SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_widget);
        loadingLayout=(LoadingLayout)rootView.findViewById(R.id.loading_layout);


        // The adapter must exist before setupList, which attaches it to both the list and the
        // loader.
        adapter =new LiteratureAdapter(getContext());
        adapter.setListener(this);
        setupList();
        return rootView;
    }

    private void setupList() {
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The loader owns the paging state and the refresh and loading widgets; registering this
        // fragment as sender lets it ask for each page through sendRequest.
        loader=new PageLoader<>(getActivity(),refreshLayout,loadingLayout,recyclerView,adapter);
        loader.setRequestSender(this);
    }
    private void requestList(){
        // Sends the expert ID with the loader's current page and page size; the reply arrives
        // later in LiteratureListCallback.
        OnlineStudyApi.listExpertLiterature(getActivity(), "/api/GetExpertLiteratureList", loader.getPage(), loader.getPageSize(), expertId,
                null, new LiteratureListCallback(ExpertLiteratureListFragment.this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while recyclerView is still null, so each use
        // is guarded; hiding the page resets it to the top.
        if (!isVisibleToUser && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        userVisible=isVisibleToUser;
        // Loads only when the page is shown, attached and has no rows laid out, so a filled list
        // is not fetched again, while an empty result is requested again each time the page
        // becomes visible.
        if (userVisible && recyclerView != null && recyclerView.isAttachedToWindow()&&(recyclerView.getChildCount()<=0)) {
            requestList();
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current items, so it must fall inside that list when the
        // click arrives.
        VideoPlayActivity.launch(getActivity(), adapter.getItems().get(position).getID());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG3);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG3);
    }

    @Override
    public void sendRequest() {
        // Called by the loader whenever it needs a page.
        requestList();
    }
}
