/*
 * Binds OrderDetail line items into item_orderdetail rows. Each row shows a Glide-loaded image,
 * the title, a currency-prefixed fee, a type label and an "x"-prefixed count, and stores the item
 * as the row tag. The type label comes from getMeetTypeText, where meetType 4 takes priority over
 * meetStyle. A single holder type serves every row.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.OrderDetail;
import com.zhy.autolayout.utils.AutoUtils;

public class OrderDetailAdapter extends BaseRecyclerAdapter<OrderDetail> {
    /**
     * Used for Glide and for resolving the currency and literature string resources.
     */
    protected Context context;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds only because onCreateItemHolder always returns an OrderDetailViewHolder.
     */
    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((OrderDetailViewHolder) holder, position);
    }

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    public OrderDetailViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderdetail, parent, false);
        AutoUtils.autoSize(itemView);
        return new OrderDetailViewHolder(itemView);
    }

    public void bindView(OrderDetailViewHolder holder, int position) {
        OrderDetail orderDetail = (OrderDetail) getItem(position);

        // A solid ColorDrawable serves as the placeholder, so no drawable resource is needed while
        // the image loads.
        Glide.with(context)
                .load(orderDetail.getMeetPhonePic())
                .centerCrop()
                .placeholder(new ColorDrawable(0xFFE9E9E9))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.image);
        holder.title.setText(orderDetail.getMeetTitle());
        // The currency symbol resource is concatenated with the fee's String.valueOf form, with no
        // rounding or number formatting applied.
        holder.price.setText(context.getString(R.string.RMB) + String.valueOf(orderDetail.getFee()));
        holder.type.setText(getMeetTypeText(orderDetail.getMeetType(), orderDetail.getMeetStyle()));
        // For example, a count of 2 shows as "x2".
        holder.count.setText("x" + orderDetail.getCount());
        holder.itemView.setTag(orderDetail);
    }

    /**
     * meetType 4 always yields the literature string resource, whatever the style. Otherwise
     * styles 1 to 4 map to fixed labels; for example, style 3 gives the combined
     * live-plus-on-demand label. Any other style leaves the empty string.
     */
    private String getMeetTypeText(int meetType, int meetStyle) {
        String text = "";
        if (meetType == 4){
            text = context.getString(R.string.expert_literature_count);
        } else {
            switch (meetStyle) {
                case 1:
                    text = "直播";
                    break;
                case 2:
                    text = "点播";
                    break;
                case 3:
                    text = "直播+点播";
                    break;
                case 4:
                    text = "线下报名";
                    break;
            }
        }

        return text;
    }

    public static class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView price;
        public TextView type;
        public TextView count;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
            type = (TextView) itemView.findViewById(R.id.type);
            count = (TextView) itemView.findViewById(R.id.count);
        }
    }
}
