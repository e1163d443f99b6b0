/*
 * Shows a paged list of the current user's organisation products of type 2, built the same way as
 * the meeting list but with MeetingAdapter2. A PageLoader wraps the refresh layout, loading
 * layout, list and adapter, and this activity is registered as its RequestSender. requestTrains
 * reads the loader's current page and page size whenever sendRequest is called. A tap on a row
 * opens VideoPlayActivity with that product's ID, and long presses have no effect.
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
import com.example.onlinestudy.ui.adapter.MeetingAdapter2;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.List;

public class AgencyTrainActivity extends BaseToolBarActivity implements
		RequestSender,MeetingAdapter2.OnMeetingItemClickListener
{
	private static final String TAG = "AgencyTrainActivity";
	private static final String TITLE_KEY = "title";
	RecyclerView recyclerView;
	MeetingAdapter2 adapter;
	List<Product> products;
	SwipeRefreshLayout refreshLayout;
	PageLoader<Product> listHelper;
	private LoadingLayout loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytrain);
		Toolbar superToolbar = (Toolbar) findViewById(R.id.super_toolbar);
		setSupportActionBar(superToolbar);
		setTitle(getString(R.string.agency_train));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		cancelMatchingRequests();
	}

	private void cancelMatchingRequests() {
		recyclerView=(RecyclerView) findViewById(R.id.recyclerview_meeting);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
		loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
		adapter= new MeetingAdapter2(this,2);
		adapter.setListener(this);
		recyclerView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
		// The adapter must already be set on the list here. setRequestSender then gives the loader
		// this activity as the object whose sendRequest it is handed.
		listHelper = new PageLoader<>(this, refreshLayout, loadingLayout, recyclerView, adapter);
		listHelper.setRequestSender(this);


	}

	private void requestTrains() {

		// The endpoint is the same one the meeting list calls, and only the type value 2 makes
		// this the training list. Page and page size come from listHelper at call time, so a
		// refresh or a next-page load changes what is sent.
		ApiRequest req = OnlineStudyApi.listProductsByType(
				this, "/api/GetOrgProductList",ConfigProvider.getUserPrefs().getUserId(),
				listHelper.getPage(), listHelper.getPageSize(), 2, new AgencyTrainListCallback(this));
		// The AppRequest is tagged with this class and the name agencyTrainReq before it goes to
		// addRequest.
		addRequest(new AppRequest(AgencyTrainActivity.class, req, true, "agencyTrainReq"));

	}

	@Override
	public void sendRequest() {
		requestTrains();
	}

	@Override
	public void onItemClick(View view, int position) {
		// Unlike the meeting screen, the item is looked up with adapter.getItem(position) rather
		// than through the item list.
		VideoPlayActivity.launch(this,adapter.getItem(position).getID());
	}

	@Override
	public void onItemLongClick(View view, int position) {

	}
}
