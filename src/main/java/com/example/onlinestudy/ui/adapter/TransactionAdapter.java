/*
 * Lays out Order objects as sections through SectionRecyclerAdapter, which asks for the section
 * count, the rows per section and whether a footer exists, then calls the create and bind methods
 * here. The view holders and their bind methods come from OrderListAdapter. Each bind here calls
 * that shared bind first and then overrides the parts that differ, so the order of those calls
 * matters. orders is the single source for every count and bind.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Order;
import com.example.onlinestudy.model.OrderDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade records of an expert or organization. Each Order is one section: a header with its number
 * and time, one row per OrderDetail and a footer with the count and total. The records are
 * read-only, so the order buttons of the shared rows stay hidden.
 */
public class TransactionAdapter extends SectionRecyclerAdapter {
    protected Context context;
    /**
     * Never null: setData and clearData both put an empty list here when there is no data, so the
     * counts never dereference null.
     */
    private List<Order> orders = new ArrayList<>();

    public TransactionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the given orders; the list is kept by reference, as the screen passes its whole list
     * each time.
     */
    public void setData(ArrayList<Order> orders) {
        this.orders = orders == null ? new ArrayList<Order>() : orders;
        // Rebinds everything, since the sections and their row counts may all change.
        notifyDataSetChanged();
    }

    public void clearData() {
        orders = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return orders.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        List details = orders.get(section).getOrderDetail();
        // An order with null details still gets a header and a footer, but no item rows.
        return details == null ? 0 : details.size();
    }

    @Override
    protected boolean hasSectionFooter(int section) {
        // Every order gets a footer, whatever its detail count.
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_count_header, parent, false);
        return new OrderListAdapter.HeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_count_item, parent, false);
        return new OrderListAdapter.ItemHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_count_footer, parent, false);
        return new OrderListAdapter.FooterHolder(view);
    }

    @Override
    protected void onBindHeader(RecyclerView.ViewHolder holder, int section) {
        ((OrderListAdapter.HeaderHolder) holder).bind(orders.get(section), context);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int section, int position) {
        OrderListAdapter.ItemHolder itemHolder = (OrderListAdapter.ItemHolder) holder;
        // The raw list is cast per element, so each detail must be an OrderDetail.
        itemHolder.bind((OrderDetail) orders.get(section).getOrderDetail().get(position), context);
        // Hidden after the shared bind, so these buttons never show in the read-only record.
        itemHolder.actionButton.setVisibility(View.GONE);
        itemHolder.qrCodeView.setVisibility(View.GONE);
    }

    @Override
    protected void onBindFooter(RecyclerView.ViewHolder holder, int section) {
        OrderListAdapter.FooterHolder footerHolder = (OrderListAdapter.FooterHolder) holder;
        Order order = orders.get(section);
        footerHolder.bind(order, context);
        // Replaces what the shared bind put in countView; a getDetailCount() of 3 fills the
        // product_count format with 3.
        footerHolder.countView.setText(String.format(context.getString(R.string.product_count), order.getDetailCount()));
        footerHolder.cancelButton.setVisibility(View.GONE);
        footerHolder.payButton.setVisibility(View.GONE);
    }
}
