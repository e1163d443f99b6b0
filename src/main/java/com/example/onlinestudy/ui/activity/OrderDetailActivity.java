/*
 * Shows an order's lines in a vertical list with dividers. launch packs the given OrderDetail list
 * into the intent, and onCreate reads it back and hands it to OrderDetailAdapter.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.model.OrderDetail;
import com.example.onlinestudy.ui.adapter.OrderDetailAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of an order (product, price, type and count), handed over by the order screen.
 */
public class OrderDetailActivity extends BaseToolBarActivity {
    /**
     * Intent key that launch writes the list under and onCreate reads it from.
     */
    private static final String EXTRA_DETAILS = "orderDetails";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("订单详情");
        // Null when the intent carries no such extra; the adapter then gets an empty list instead.
        List<OrderDetail> details = getIntent().getParcelableArrayListExtra(EXTRA_DETAILS);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_orderdetail);
        OrderDetailAdapter adapter = new OrderDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setData(details != null ? details : new ArrayList<OrderDetail>());
    }

    public static void launch(Context context, List<OrderDetail> details) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // The extra must be an ArrayList of Parcelables, so any List is copied into one. Null
        // becomes an empty list, so a screen started from here always finds the extra.
        intent.putParcelableArrayListExtra(EXTRA_DETAILS,
                details != null ? new ArrayList<>(details) : new ArrayList<OrderDetail>());
        context.startActivity(intent);
    }
}
