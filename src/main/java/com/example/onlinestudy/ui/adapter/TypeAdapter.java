package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.util.DateUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * The filtered product list of the category screens, in item_mymeeting rows. Taps and long
 * presses reach the listener with type 0, which those screens use for a product.
 */
public class TypeAdapter extends BaseRecyclerAdapter<Product> {
    public static final int TYPE_PRODUCT = 0;
    protected Context context;
    OnItemClickListener listener;

    public TypeAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mymeeting, parent, false);
        AutoUtils.autoSize(view);
        return new MeetingAdapter2.MeetingViewHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MeetingAdapter2.MeetingViewHolder holder = (MeetingAdapter2.MeetingViewHolder) viewHolder;
        Product product = getItem(position);
        Glide.with(context)
                .load(product.getMeetPhonePic())
                .centerCrop()
                .placeholder(R.drawable.bg_app_default)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.cover);
        holder.name.setText(product.getMeetName());
        holder.introduction.setText(product.getMeetDesc());
        holder.playCount.setText(context.getString(R.string.mymeeting_play) + ":" + product.getViewCount());
        holder.typeLabel.setText(product.getProductType(product.getMeetStyle()));
        holder.date.setText(DateUtil.formatDateRange(product.getStartTime(), product.getEndTime()));
        holder.saleLabel.setVisibility(product.getIsLiveFee() + product.getIsViewFee() == 0 ? View.GONE : View.VISIBLE);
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
