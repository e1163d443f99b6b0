/*
 * Shows one expert's videos as a paged, pull-to-refresh list in a scrollable host. newInstance
 * puts the expert ID in the arguments and onCreate reads it. onCreateView builds the adapter and a
 * PageLoader that owns paging and the refresh and loading widgets. The loader asks for each page
 * through sendRequest, which sends the expert ID with the loader's page and page size.
 * VideoListCallback stores the reply in videos and passes it to the loader. Tapping a row opens
 * the player for that video and its schedule.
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
import com.example.onlinestudy.model.ExpertVideo;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.example.onlinestudy.ui.adapter.ExpertVideoAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ExpertVideoListFragment extends ScrollableFragment
        implements RequestSender, ExpertVideoAdapter.ExpertVideoItemListener {

    /**
     * Argument key; must match between newInstance and onCreate.
     */
    private static final String ARG_EXPERT_ID="expertID";
    /**
     * Page name for the analytics calls in onResume and onPause.
     */
    private static final String TAG="ExpertVideoListFragment";

    private String expertId;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private ExpertVideoAdapter adapter;
    /**
     * Last page written by VideoListCallback, which is why it is package-private.
     */
    List<ExpertVideo> videos;
    /**
     * Built in setupList; requests are only built after it exists, since requestList reads its
     * page and page size.
     */
    PageLoader<ExpertVideo> loader;
    private boolean userVisible;
    public ExpertVideoListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ExpertVideoListFragment.
     */
    public static ExpertVideoListFragment newInstance(String expertId) {
        ExpertVideoListFragment fragment=new ExpertVideoListFragment();
        Bundle args=new Bundle();
        args.putString(ARG_EXPERT_ID,expertId);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();

        expertId=bundle.getString(ARG_EXPERT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh view, adapter and loader are made on every call, so paging state starts over
        // whenever the view is recreated.
        View rootView=inflater.inflate(R.layout.fragment_expert_video_list,container,false);
        recyclerView=(RecyclerView)rootView.findViewById(R.id.rv_expert_video_list);
        refreshLayout=(SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_widget);
        loadingLayout=(LoadingLayout)rootView.findViewById(R.id.loading_layout);


        adapter =new ExpertVideoAdapter(getContext());
        // Row clicks come back to onItemClick and onItemLongClick.
        adapter.setOnItemClickListener(this);
        setupList();
        return rootView;
    }

    private void setupList() {
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The loader takes the refresh widget, loading view, list and adapter, and calls
        // sendRequest when it needs a page.
        loader=new PageLoader<>(getActivity(),refreshLayout,loadingLayout,recyclerView,adapter);
        loader.setRequestSender(this);
    }
    private void requestList(){
        // Sends the expert ID with the loader's page and page size; VideoListCallback handles the
        // reply.
        OnlineStudyApi.listExpertVideos(getActivity(), "/api/GeExpertVedioList", loader.getPage(), loader.getPageSize(), expertId,
                new VideoListCallback(ExpertVideoListFragment.this));
    }

    @Override
    public void sendRequest() {
        requestList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can come before the view exists, so recyclerView is checked for null; hiding
        // the page scrolls it back to the top.
        if (!isVisibleToUser && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        userVisible=isVisibleToUser;
        // Loads only when the page is shown, attached and has no rows laid out, which skips a
        // filled list but asks again for an empty one on each showing.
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
        // Both IDs come from the item at the clicked position in the adapter.
        VideoPlayActivity.launchWithVideoId(getActivity(),adapter.getItem(position).getID(),adapter.getItem(position).getScheduleID());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
