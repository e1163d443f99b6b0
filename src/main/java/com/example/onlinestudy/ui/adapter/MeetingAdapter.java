/*
 * Binds Product items to item_mymeeting rows for the screen picked by the type given at
 * construction. createRow and bindRow are static so TypeAdapter can build and fill the same rows.
 * onBindItemHolder adds the participant-list button and the row tap on top of them. Each bind
 * makes new click listeners that hold that row's product or position. Row taps reach the
 * MeetingAdapterListener through MeetingItemClickListener, which reads the package-private
 * listener field.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.util.DateUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Meeting rows in item_mymeeting. TYPE_AGENCY lists the meetings an organization runs, and for
 * those held offline the row offers the participant list.
 */
public class MeetingAdapter extends BaseRecyclerAdapter<Product> {
    public static final int TYPE_MINE = 1;
    public static final int TYPE_AGENCY = 2;
    /**
     * Used for Glide loads and string lookups in bindRow, and read by MeetingNameClickListener to
     * start the participant list.
     */
    protected Context context;
    /**
     * Package-private so MeetingItemClickListener can reach it; when it is null at bind time, no
     * row click handler is installed.
     */
    MeetingAdapterListener listener;
    /**
     * TYPE_MINE or TYPE_AGENCY; only TYPE_AGENCY can show the participant-list button.
     */
    private int type;

    public MeetingAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setOnItemClickListener(MeetingAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return createRow(parent);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MeetingAdapter2.MeetingViewHolder holder = (MeetingAdapter2.MeetingViewHolder) viewHolder;
        Product product = getItem(position);
        bindRow(context, holder, product);
        holder.participantList.setText("参会名单");
        // Only an organization's own meetings with an offline part (styles 2 and 3) have a list.
        holder.participantList.setVisibility(type == TYPE_AGENCY && product.getMeetStyle() > 1 && product.getMeetStyle() < 4 ? View.VISIBLE : View.GONE);
        // Set even when the button is hidden; the listener holds the product, so a tap opens that
        // meeting's list by its ID.
        holder.participantList.setOnClickListener(new MeetingNameClickListener(this, product));
        holder.itemView.setTag(product);
        if (listener != null) {
            holder.itemView.setOnClickListener(new MeetingItemClickListener(this, position));
        }
    }

    /**
     * An item_mymeeting row, as MeetingAdapter2 shows it; TypeAdapter uses the same rows.
     */
    static RecyclerView.ViewHolder createRow(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mymeeting, parent, false);
        // Scales the inflated row's sizes with AutoUtils before the holder looks up its views, as
        // the other adapters here do.
        AutoUtils.autoSize(view);
        return new MeetingAdapter2.MeetingViewHolder(view);
    }

    /**
     * Cover, name, introduction, play count, type, date range and the fee label of a product.
     */
    static void bindRow(Context context, MeetingAdapter2.MeetingViewHolder holder, Product product) {
        Glide.with(context)
                .load(product.getMeetPhonePic())
                .centerCrop()
                .placeholder(R.drawable.bg_app_default)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.cover);
        holder.name.setText(product.getMeetName());
        holder.introduction.setText(product.getMeetDesc());
        holder.playCount.setText(context.getString(R.string.mymeeting_play) + ":" + product.getViewCount());
        // The type text comes from the product's own mapping of its meet style.
        holder.typeLabel.setText(product.getProductType(product.getMeetStyle()));
        holder.date.setText(DateUtil.formatDateRange(product.getStartTime(), product.getEndTime()));
        // The two fee flags are added: both 0 hides the label, while a live fee of 1 and a view
        // fee of 0 sum to 1 and show it.
        holder.saleLabel.setVisibility(product.getIsLiveFee() + product.getIsViewFee() == 0 ? View.GONE : View.VISIBLE);
    }

    public interface MeetingAdapterListener {
        void onItemClick(View view, int position);
    }
}
