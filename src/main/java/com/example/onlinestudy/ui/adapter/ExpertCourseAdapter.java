/*
 * Shows an expert's courses as cards with a cover image, title, description, sponsor, play count
 * and date range. A sales label appears only when a fee or offline flag is set. Click and
 * long-click handlers are attached only while a listener is set. They hand the row's root view and
 * bound position to onItemClick3 and onItemLongClick3.
 */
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
import com.example.onlinestudy.widget.SixteenToNineImageView;

/**
 * Course cards for an expert. BaseRecyclerAdapter creates and binds rows through onCreateItemHolder
 * and onBindItemHolder, which forward to the methods here.
 */
public class ExpertCourseAdapter extends BaseRecyclerAdapter<Product> {
    public Context context;
    public LayoutInflater inflater;

    /**
     * Read by ExpertCourseClickListener and ExpertCourseLongClickListener at tap time, not at bind
     * time.
     */
    public ExpertCourseItemListener listener;

    public void setOnItemClickListener(ExpertCourseItemListener listener2) {
        this.listener = listener2;
    }

    public ExpertCourseAdapter(Context context2) {
        this.context = context2;
        // The inflater is built once from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(context2);
    }

    public ExpertCourseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ExpertCourseViewHolder(this.inflater.inflate(R.layout.item_expertcourse, viewGroup, false));
    }

    public void bindItemViewHolder(ExpertCourseViewHolder expertCourseViewHolder, int i) {
        // Rows bound before a listener is set get no handlers until they are bound again.
        if (this.listener != null) {
            expertCourseViewHolder.itemView.setOnClickListener(new ExpertCourseClickListener(this, expertCourseViewHolder, i));
            expertCourseViewHolder.itemView.setOnLongClickListener(new ExpertCourseLongClickListener(this, expertCourseViewHolder, i));
        }
        Product product = (Product) getItem(i);
        // A failed load falls back to bg_app_default; RESULT caching keeps the sized image on
        // disk.
        Glide.with(this.context).load(product.getMeetPhonePic()).error(R.drawable.bg_app_default).diskCacheStrategy(DiskCacheStrategy.RESULT).into(expertCourseViewHolder.image);
        expertCourseViewHolder.title.setText(product.getMeetName());
        expertCourseViewHolder.introduction.setText(product.getMeetDesc());
        expertCourseViewHolder.expertName.setText(product.getSponsor());
        // play_count is a format string that takes the view count as its only argument.
        expertCourseViewHolder.playCount.setText(String.format(this.context.getString(R.string.play_count), new Object[]{product.getViewCount()}));
        // DateUtil merges start and end time into a single range string.
        expertCourseViewHolder.date.setText(DateUtil.formatDateRange(product.getStartTime(), product.getEndTime()));
        // The three flags are summed; for example 0 + 0 + 0 = 0 hides the label, while 1 + 0 + 0 =
        // 1 shows it.
        if (product.getIsLiveFee() + (product.getIsViewFee() + 0) + product.getIsOffLine() < 1) {
            // 8 is View.GONE and 0 below is View.VISIBLE; both branches set the label so a
            // recycled row never keeps the previous course's state.
            expertCourseViewHolder.salesLabel.setVisibility(8);
        } else {
            expertCourseViewHolder.salesLabel.setVisibility(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because rows come only from createItemViewHolder.
        bindItemViewHolder((ExpertCourseViewHolder) viewHolder, position);
    }

    public static class ExpertCourseViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView expertName;
        public SixteenToNineImageView image;
        public TextView introduction;
        public TextView playCount;
        public ImageView salesLabel;
        public TextView title;

        public ExpertCourseViewHolder(View view) {
            super(view);
            this.image = (SixteenToNineImageView) view.findViewById(R.id.item_expertcourse_img);
            this.salesLabel = (ImageView) view.findViewById(R.id.item_sales_lable);
            this.title = (TextView) view.findViewById(R.id.item_expertcourse_title);
            this.introduction = (TextView) view.findViewById(R.id.item_expertcourse_introduction);
            this.expertName = (TextView) view.findViewById(R.id.item_expertcourse_expertname);
            this.playCount = (TextView) view.findViewById(R.id.item_expertcourse_playnum);
            this.date = (TextView) view.findViewById(R.id.item_expertcourse_date);
        }
    }

    /**
     * Implementers receive the card's root view and the position captured when the row was bound.
     */
    public interface ExpertCourseItemListener {
        void onItemClick3(View view, int i);

        void onItemLongClick3(View view, int i);
    }
}
