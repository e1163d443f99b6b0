/*
 * Shows the posts of one user as a paged, pull-to-refresh list in a scrollable host. The user ID
 * comes in the fragment arguments, and the inflated view is kept and reused each time the
 * framework recreates the view. A PageLoader owns paging and the refresh and loading widgets, and
 * asks for pages through sendRequest. PostListCallback stores each reply in circles and hands it
 * to the loader.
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
import com.example.onlinestudy.model.Circle;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.adapter.CircleAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ExpertPostListFragment extends ScrollableFragment implements RequestSender {
    /**
     * Key written by newInstance and read back in onCreate.
     */
    private static final String ARG_USER_ID="userID";
    private static final String TAG4="ExpertPostListFragment";

    private String userId;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private CircleAdapter adapter;
    /**
     * Kept across onCreateView calls, so the list, adapter and loader are built only once per
     * fragment instance.
     */
    View rootView;
    private boolean userVisible;

    /**
     * Last page delivered by PostListCallback; package-private for that callback.
     */
    List<Circle> circles;
    PageLoader<Circle> loader;
    public ExpertPostListFragment() {

    }

    public static ExpertPostListFragment newInstance(String userId) {
        ExpertPostListFragment fragment=new ExpertPostListFragment();
        Bundle args=new Bundle();
        args.putString(ARG_USER_ID,userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment for options menu callbacks.
        setHasOptionsMenu(true);
        Bundle bundle=getArguments();

        userId=bundle.getString(ARG_USER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and sets up the list; later calls return the cached view
        // with the rows it already shows.
        if (null==rootView){
            rootView=inflater.inflate(R.layout.fragment_expert_post_list,container,false);
            recyclerView=(RecyclerView)rootView.findViewById(R.id.rv_expert_post_list);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
            loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);
            adapter=new CircleAdapter(getActivity());

            setupList();
        }


        // A view can have only one parent, so the cached view is detached from its previous
        // container before the framework adds it again; adding a view that still has a parent
        // throws.
        ViewGroup parent=(ViewGroup)rootView.getParent();
        if (null!=parent){
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void setupList() {
        // Tints the pull-to-refresh spinner with the primary color.
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // The loader calls back into sendRequest whenever it needs a page.
        loader=new PageLoader<>(getActivity(),refreshLayout,loadingLayout,recyclerView,adapter);
        loader.setRequestSender(this);
    }

    public void releaseResources() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }
    private void requestList(){
        // Page number and size come from the loader; PostListCallback receives the reply.
        OnlineStudyApi.listCircles(getActivity(), "/api/FriendCircleList", loader.getPage(), loader.getPageSize(), userId, 1,new PostListCallback(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before onCreateView, hence the null check; leaving the page scrolls it back to
        // the top.
        if (!isVisibleToUser && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        userVisible=isVisibleToUser;
        // Becoming visible fetches only while the list is attached and shows no rows, so an
        // already filled list is not reloaded.
        if (userVisible && recyclerView != null && recyclerView.isAttachedToWindow()&&(recyclerView.getChildCount()<=0)) {
            requestList();
        }
    }

    @Override
    public View getScrollableView() {
        // Null until the first onCreateView.
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics agent records the page only while it
        // is in the foreground.
        MobclickAgent.onPageStart(TAG4);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG4);
    }

    @Override
    public void sendRequest() {
        requestList();
    }
}
