/*
 * Binds Product entries into item_mymeeting rows: a Glide cover image, name, description, play
 * count, type label, date range and a paid marker. A participant-list link is shown only for
 * training products whose meetStyle is 2 or 3, based on the type given to the constructor. Taps on
 * that link start TrainNameListActivity through a TrainNameClickListener. Row taps and long
 * presses reach an OnMeetingItemClickListener through ItemClickListener and ItemLongClickListener
 * when one is set.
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
import com.zhy.autolayout.utils.AutoUtils;

public class MeetingAdapter2 extends BaseRecyclerAdapter<Product> {
    /**
     * Values for the constructor's type argument. Only TYPE_TRAINING changes binding, by allowing
     * the participant-list link.
     */
    public static final int TYPE_TRAINING = 2;
    public static final int TYPE_MEETING = 1;
    protected Context context;
    /**
     * Public because ItemClickListener and ItemLongClickListener call it directly.
     */
    public OnMeetingItemClickListener listener;
    /**
     * Fixed for the adapter's lifetime. It is compared only against TYPE_TRAINING in bindView.
     */
    private int type;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds only because onCreateItemHolder always returns a MeetingViewHolder.
     */
    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((MeetingViewHolder) holder, position);
    }

    public void setListener(OnMeetingItemClickListener listener) {
        this.listener = listener;
    }

    public MeetingAdapter2(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    public MeetingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mymeeting, parent, false);
        AutoUtils.autoSize(itemView);
        return new MeetingViewHolder(itemView);
    }

    public void bindView(MeetingViewHolder holder, int position) {
        Product product = (Product) getItem(position);


        Glide.with(context)
                .load(product.getMeetPhonePic())
                .centerCrop()
                .placeholder(R.drawable.bg_app_default)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.cover);

        holder.name.setText(product.getMeetName());
        holder.introduction.setText(product.getMeetDesc());
        // Text is the localized label, a colon, then the raw view count, for example the label
        // followed by ":42".
        holder.playCount.setText(context.getString(R.string.mymeeting_play) + ":" +product.getViewCount());
        // The Product itself maps its meetStyle to the label text.
        holder.typeLabel.setText(product.getProductType(product.getMeetStyle()));
        holder.date.setText(DateUtil.formatDateRange(product.getStartTime(),product.getEndTime()));
        // Hidden only when the live and view fee flags add up to 0. For example, flags 1 and 0
        // give 1, so the marker is shown.
        holder.saleLabel.setVisibility(product.getIsLiveFee() + product.getIsViewFee() == 0 ? View.GONE : View.VISIBLE); //是否收费

        holder.participantList.setText("培训名单");
        // Visible only when type is TYPE_TRAINING and meetStyle is strictly between 1 and 4, so
        // styles 2 and 3 qualify and 1 or 4 do not.
        holder.participantList.setVisibility(type == TYPE_TRAINING && product.getMeetStyle()>1 && product.getMeetStyle()<4 ? View.VISIBLE : View.GONE);
        // Attached even when the link is hidden. A hidden view receives no taps, so this is
        // harmless.
        holder.participantList.setOnClickListener(new TrainNameClickListener(this,product));

        // Handlers are attached only when a listener exists at bind time.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this,holder,position));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this,holder,position));
        }
    }



    /**
     * Callbacks receive the row's item view and its bind-time position.
     */
    public interface OnMeetingItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }


    public static class MeetingViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView introduction;
        public TextView playCount;
        public TextView typeLabel;
        public TextView date;
        public ImageView cover;
        public ImageView saleLabel;
        public TextView participantList;

        public MeetingViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.item_mymeeting_img);
            saleLabel = (ImageView) itemView.findViewById(R.id.item_sales_lable);
            name = (TextView) itemView.findViewById(R.id.item_mymeeting_name);
            introduction = (TextView) itemView.findViewById(R.id.item_mymeeting_introduction);
            playCount = (TextView) itemView.findViewById(R.id.item_mymeeting_play);
            typeLabel = (TextView) itemView.findViewById(R.id.item_mymeeting_tpye);
            date = (TextView) itemView.findViewById(R.id.item_mymeeting_date);
            participantList = (TextView) itemView.findViewById(R.id.tv_participant_list);
        }
    }
}
