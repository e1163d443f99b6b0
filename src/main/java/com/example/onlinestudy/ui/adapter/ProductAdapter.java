/*
 * Binds Product items to item_product cards held in ProductHolder, with the detail line chosen by
 * the type fixed at construction. Each bind loads the cover with Glide, picks the sponsor text,
 * fills the detail line and toggles the fee label. When a ProductItemListener is set, one
 * ProductItemClickListener per bind serves both click and long press and reports the position to
 * the listener read from the package-private field.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * Product cards (cover, name, sponsor and one detail line) for the grids and lists of meetings,
 * trainings and an organization's products. TYPE_VIDEO cards show the play count as their detail
 * line and TYPE_NEWS cards the date range.
 */
public class ProductAdapter extends BaseRecyclerAdapter<Product> {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_NEWS = 2;
    protected Context context;
    /**
     * TYPE_VIDEO unless the two-argument constructor is used; any value other than TYPE_NEWS gives
     * the play-count line.
     */
    private int type;
    /**
     * Package-private for ProductItemClickListener; when it is null, cards get no click or
     * long-press handlers.
     */
    ProductItemListener listener;

    public ProductAdapter(Context context) {
        this(context, TYPE_VIDEO);
    }

    public ProductAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setOnItemClickListener(ProductItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        AutoUtils.autoSize(view);
        return new ProductHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductHolder holder = (ProductHolder) viewHolder;
        Product product = getItem(position);
        Glide.with(context)
                .load(product.getMeetPhonePic())
                .centerCrop()
                .placeholder(R.drawable.bg_app_default)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.cover);
        holder.name.setText(product.getMeetName());
        // TextUtils.isEmpty treats null and empty alike, so either falls back to the organization
        // name.
        holder.sponsor.setText(TextUtils.isEmpty(product.getSponsor()) ? product.getOrgName() : product.getSponsor());
        if (type == TYPE_NEWS) {
            holder.detail.setText(DateUtil.formatDateRange(product.getStartTime(), product.getEndTime()));
        } else {
            // For a view count of 120 this shows the mymeeting_play string, a colon and 120.
            holder.detail.setText(context.getString(R.string.mymeeting_play) + ":" + product.getViewCount());
        }
        // Either fee flag set shows the sale label; both 0 hide it.
        holder.saleLabel.setVisibility(product.getIsLiveFee() + product.getIsViewFee() == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setTag(product);
        if (listener != null) {
            // One object handles both gestures, so each reports the same bind-time position.
            ProductItemClickListener clickListener = new ProductItemClickListener(this, position);
            holder.itemView.setOnClickListener(clickListener);
            holder.itemView.setOnLongClickListener(clickListener);
        }
    }

    public interface ProductItemListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * The same listener under the name some screens implement.
     */
    public interface ItemClickListener extends ProductItemListener {
    }

    /**
     * Caches the five card views found in item_product.
     */
    public static class ProductHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public ImageView saleLabel;
        public TextView name;
        public TextView sponsor;
        public TextView detail;

        public ProductHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_product_img);
            saleLabel = (ImageView) itemView.findViewById(R.id.iv_product_sale);
            name = (TextView) itemView.findViewById(R.id.tv_product_name);
            sponsor = (TextView) itemView.findViewById(R.id.tv_product_sponsor);
            detail = (TextView) itemView.findViewById(R.id.tv_product_detail);
        }
    }
}
