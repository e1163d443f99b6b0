/*
 * Loads the product list for an organization and type from "/api/GetProductList" into a two-column
 * grid. The "flag" argument picks the type: 0 gives "1", 1 gives "2", and any other value leaves
 * it unset, so an empty string is sent. Each request takes its page number and page size from
 * pager. ProductListCallback3 hands the reply or the error back to that pager. Tapping a product
 * opens VideoPlayActivity with its ID.
 */
package com.example.onlinestudy.ui.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.example.onlinestudy.ui.adapter.ProductAdapter;
import com.example.onlinestudy.widget.GridSpacingItemDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Product grid for one organization. PageLoader drives paging and calls sendRequest for
 * each page.
 */
public class OrgInfoFragment extends ScrollableFragment implements RequestSender, ProductAdapter.ItemClickListener {
    private static final String TAG = "OrgInfoFragment";
    /**
     * Null unless flag is 0 or 1. buildParams then sends "".
     */
    private String typeId;
    private String orgId;
    private static final int SPAN_COUNT = 2;

    private RecyclerView recyclerView;
    private ProductAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    List<Product> products;
    PageLoader<Product> pager;

    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout refreshLayout;

    private View rootView;

    public OrgInfoFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates a fresh view on every call, so the adapter and pager are also rebuilt each
        // time.
        rootView = inflater.inflate(R.layout.fragment_org_info, container, false);
        Bundle args = getArguments();
        // Arguments must be set. A missing "flag" reads as 0 through Bundle.getInt and so selects
        // type "1".
        int flag = args.getInt("flag");
        if (flag == 0) {
            typeId = "1";
        } else if (flag == 1) {
            typeId = "2";
        }
        orgId = args.getString("orgId");
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.id_swiperefreshlayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.id_recyclerview);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(20));
        layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        adapter = new ProductAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);
        // The pager receives the refresh, loading and list views together with the adapter;
        // setRequestSender lets it call sendRequest on this fragment.
        pager = new PageLoader<>(getActivity(), refreshLayout, loadingLayout, recyclerView, adapter);
        pager.setRequestSender(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View getScrollableView() {
        return null;
    }

    private void loadProducts() {

        // ProductListCallback3 holds this fragment so it can reach pager and products.
        OnlineStudyApi.listProducts(getActivity(), "/api/GetProductList", buildParams(), new ProductListCallback3(this));
    }


    /**
     * The request values come from pager. With page 2, size 10, flag 1 and orgId "7", it sends
     * page_index 2, page_size 10, type_id "2" and organization_id "7". Missing ids are sent as "",
     * not left out.
     */
    private ParamsMap buildParams() {
        ParamsMap params = new ParamsMap();
        params.put("page_index", pager.getPage());
        params.put("page_size", pager.getPageSize());
        params.put("type_id", TextUtils.isEmpty(typeId) ? "" : typeId);
        params.put("organization_id", TextUtils.isEmpty(orgId) ? "" : orgId);
        return params;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes the adapter's own items, so it must match what the adapter currently
        // holds.
        Product product = adapter.getItems().get(position);
        VideoPlayActivity.launch(getActivity(), product.getID());
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }

    /**
     * Called through the RequestSender interface; each call builds its parameters again from
     * pager's current page.
     */
    @Override
    public void sendRequest() {
        loadProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking; onPageStart here is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
