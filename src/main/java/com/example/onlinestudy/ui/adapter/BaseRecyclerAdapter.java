package com.example.onlinestudy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.onlinestudy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: keeps the items, and after them an optional load-more footer row
 * (view type {@link #TYPE_FOOTER}) that shows either "loading" or "no more data". Subclasses
 * create and bind the item rows only, through onCreateItemHolder and onBindItemHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer's view type. Span lookups give rows of this type the whole grid width.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;
    public static final int TYPE_ITEM = 0;

    private final List<T> items = new ArrayList<>();

    /**
     * The footer row exists only while it is enabled and shown.
     */
    private boolean footerEnabled;
    private boolean footerShown;
    private boolean footerLoading;

    public abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_normal_refresh_footer, parent, false);
            return new SectionRecyclerAdapter.FooterViewHolder(view);
        }
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            SectionRecyclerAdapter.FooterViewHolder footer = (SectionRecyclerAdapter.FooterViewHolder) holder;
            footer.progressView.setVisibility(footerLoading ? View.VISIBLE : View.GONE);
            footer.statusText.setText(footerLoading ? "正在加载更多" : "没有更多数据了");
        } else {
            onBindItemHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (isFooterVisible() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterVisible() && position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    private boolean isFooterVisible() {
        return footerEnabled && footerShown;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * The adapter's own list: changes made to it show after a notify call.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the items with a copy of data; null leaves the list empty.
     */
    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends data after the current items.
     */
    public void addAll(List<T> data) {
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Whether this list may show the load-more footer at all.
     */
    public void setFooterEnabled(boolean enabled) {
        footerEnabled = enabled;
        notifyDataSetChanged();
    }

    /**
     * loading picks the footer's text and spinner; shown tells whether the footer row is there.
     * For example (false, true) shows "no more data" and (true, false) hides the footer.
     */
    public void setFooterState(boolean loading, boolean shown) {
        footerLoading = loading;
        footerShown = shown;
        notifyDataSetChanged();
    }

    /**
     * Shows the footer with the given loading state.
     */
    public void setFooterLoading(boolean loading) {
        setFooterState(loading, true);
    }
}
