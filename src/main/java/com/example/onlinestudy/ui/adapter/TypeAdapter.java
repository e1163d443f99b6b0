/*
 * Reuses MeetingAdapter's static createRow and bindRow to show Product items, then hides the
 * participant-list button that the rows carry. When an OnItemClickListener is set, one
 * TypeItemClickListener per bind handles both tap and long press with the bind-time position.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.onlinestudy.model.Product;

/**
 * The filtered product list of the category screens, in item_mymeeting rows. Taps and long
 * presses reach the listener with type 0, which those screens use for a product.
 */
public class TypeAdapter extends BaseRecyclerAdapter<Product> {
    public static final int TYPE_PRODUCT = 0;
    protected Context context;
    /**
     * Package-private so TypeItemClickListener can reach it; when it is null, rows get no
     * handlers.
     */
    OnItemClickListener listener;

    public TypeAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return MeetingAdapter.createRow(parent);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MeetingAdapter2.MeetingViewHolder holder = (MeetingAdapter2.MeetingViewHolder) viewHolder;
        Product product = getItem(position);
        MeetingAdapter.bindRow(context, holder, product);
        // Hidden on every bind, since these rows never offer a participant list.
        holder.participantList.setVisibility(View.GONE);
        holder.itemView.setTag(product);
        if (listener != null) {
            TypeItemClickListener clickListener = new TypeItemClickListener(this, position);
            holder.itemView.setOnClickListener(clickListener);
            holder.itemView.setOnLongClickListener(clickListener);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int type);

        void onItemLongClick(View view, int position, int type);
    }
}
