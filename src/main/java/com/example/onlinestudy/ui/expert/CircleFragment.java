/*
 * Shows circle posts in a RecyclerView and hands paging, pull-to-refresh and loading states to a
 * PageLoader, which calls back into sendRequest for each page. Each request asks listCircles for
 * the loader's current page and page size with the stored user id, and CircleListCallback receives
 * the result. The fragment also subscribes to PopupCloseEvent on the default EventBus to raise a
 * row's comment count. It opens NewArticleActivity from the options menu and refreshes the list
 * when that screen reports a publish. Registration happens in onCreate and unregistration in
 * onDestroy, so events arrive even while the view is torn down.
 */
package com.example.onlinestudy.ui.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Circle;
import com.example.onlinestudy.model.event.PopupCloseEvent;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.activity.NewArticleActivity;
import com.example.onlinestudy.ui.adapter.CircleAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Paged list of circles. PageLoader drives the paging and calls sendRequest whenever it
 * needs a page.
 */
public class CircleFragment extends BaseFragment implements RequestSender {
    /**
     * Request code for the NewArticleActivity launch, matched again in onActivityResult.
     */
    private static int REQUEST_CODE = 0;

    /**
     * Inflated once and reused every time onCreateView runs again.
     */
    View rootView;
    private SwipeRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private RecyclerView recyclerView;
    private CircleAdapter adapter;

    List<Circle> circles;
    PageLoader<Circle> pageLoader;

    public static CircleFragment newInstance() {
        CircleFragment fragment = new CircleFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views, adapter and PageLoader are built only on the first call, so paging state survives
        // when the view is rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_circle, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rcview_circle);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
            loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);
            adapter = new CircleAdapter(getActivity());
            setupList();
        }
        // A reused rootView can still be attached to its old container, and Android refuses to add
        // a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }


        return rootView;
    }

    @Subscribe
    public void onPopupClose(PopupCloseEvent event) {
        // Only events with isClose set change the count. For example, the row at event.pos showing
        // 4 comments then shows 5, and only that row is redrawn.
        if (event.isClose) {
            adapter.getItem(event.pos).setCommentCount(adapter.getItem(event.pos).getCommentCount()+1);
            adapter.notifyItemChanged(event.pos);
        }
    }

    private void setupList() {
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The loader gets all the list-related views plus the adapter, and registering this
        // fragment as sender lets it ask for pages through sendRequest.
        pageLoader = new PageLoader<Circle>(getActivity(), refreshLayout, loadingLayout, recyclerView, adapter);
        pageLoader.setRequestSender(this);

    }

    public void releaseResources() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_circle, menu);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.send_circle:
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewArticleActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    private void requestList() {
        // Page and page size are read from pageLoader, so this only works after setupList has
        // created it.
        OnlineStudyApi.listCircles(getActivity(), "/api/FriendCircleList",
                pageLoader.getPage(), pageLoader.getPageSize(),
                ConfigProvider.getUserPrefs().getUserId(),0, new CircleListCallback(this));

    }

    @Override
    public void sendRequest() {
        requestList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the list as it is.
        if (requestCode == REQUEST_CODE && resultCode == NewArticleActivity.RESULT_PUBLISHED) {
            pageLoader.refresh();
        }
    }
}
