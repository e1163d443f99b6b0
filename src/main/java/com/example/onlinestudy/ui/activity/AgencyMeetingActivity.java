/*
 * Shows a paged list of the current user's organisation products of type 1 in a RecyclerView, with
 * dividers, pull-to-refresh and a loading layout. A PageLoader is built over those views and the
 * adapter, and this activity is registered with it as its RequestSender. sendRequest then builds a
 * request from the page number and page size the loader holds at that moment. Tapping a row opens
 * VideoPlayActivity for that product, and onDestroy releases the loader.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.AppRequest;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.ui.adapter.MeetingAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

public class AgencyMeetingActivity extends BaseToolBarActivity implements
		RequestSender,MeetingAdapter.MeetingAdapterListener
{
	private static final String TAG = "AgencyMeetingActivity";
	private static final String TITLE_KEY = "title";
	RecyclerView recyclerView;
	MeetingAdapter adapter;
	SwipeRefreshLayout refreshLayout;
	PageLoader<Product> listHelper;
	List<Product> products;
	private LoadingLayout loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymetting);
		Toolbar superToolbar = (Toolbar) findViewById(R.id.super_toolbar);
		setSupportActionBar(superToolbar);
		setTitle(getString(R.string.origanization_meeting));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		cancelMatchingRequests();
	}

	private void cancelMatchingRequests() {
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview_meeting);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
		adapter=new MeetingAdapter(this,2);
		adapter.setOnItemClickListener(this);
		recyclerView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
		// The loader is created only after the adapter is attached to the list. setRequestSender
		// follows so the loader has this activity to call back into.
		listHelper = new PageLoader<>(this, refreshLayout, loadingLayout, recyclerView, adapter);
		listHelper.setRequestSender(this);



	}

	private void requestMeetings() {
		// This uses the same endpoint as the training screen, and the type argument (1 here, 2
		// there) is what separates the two lists. Page and page size are read from listHelper on
		// every call, so each request follows the loader's current paging state.
		ApiRequest req = OnlineStudyApi.listProductsByType(
				this, "/api/GetOrgProductList",ConfigProvider.getUserPrefs().getUserId(),
				listHelper.getPage(), listHelper.getPageSize(), 1, new AgencyMeetingListCallback(this));
		// The request is handed to addRequest, wrapped in an AppRequest tagged with this class and
		// the name agencyMeetingReq.
		addRequest(new AppRequest(AgencyMeetingActivity.class, req, true, "agencyMeetingReq"));
	}

	@Override
	public void sendRequest() {
		requestMeetings();
	}

	@Override
	protected void onDestroy() {
		// The loader is released before the base class runs its own teardown.
		listHelper.release();
		super.onDestroy();
	}

	@Override
	public void onItemClick(View view,int position) {

		// position indexes the adapter's current item list, and only that product's ID is passed
		// to VideoPlayActivity.
		VideoPlayActivity.launch(this, adapter.getItems().get(position).getID());
	}
}
