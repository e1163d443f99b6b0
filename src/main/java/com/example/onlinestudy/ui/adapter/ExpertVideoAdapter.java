/*
 * Lists an expert's videos as cards showing a cover image, the schedule title joined to the room
 * name, and the meeting name. The layout's sales label, play count, type, date and participant
 * views are hidden. Rows are built and bound through the BaseRecyclerAdapter hooks. Taps and long
 * presses reach the listener field through VideoItemClickListener and VideoItemLongClickListener.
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
import com.example.onlinestudy.model.ExpertVideo;
import com.example.onlinestudy.widget.ScaleImageView;
import com.zhy.autolayout.utils.AutoUtils;

public class ExpertVideoAdapter extends BaseRecyclerAdapter<ExpertVideo> {
    private Context context;

    /**
     * Rows get click handlers only if it is set before
     * binding.
     */
    public ExpertVideoItemListener listener;

    public void setOnItemClickListener(ExpertVideoItemListener listener2) {
        this.listener = listener2;
    }

    public ExpertVideoAdapter(Context context2) {
        this.context = context2;
    }

    public ExpertVideoViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_expert_video_list, viewGroup, false);
        // Scales the row to the screen once per created holder.
        AutoUtils.autoSize(inflate);
        return new ExpertVideoViewHolder(inflate);
    }

    public void bindItemViewHolder(ExpertVideoViewHolder expertVideoViewHolder, int i) {
        ExpertVideo expertVideo = (ExpertVideo) getItem(i);
        // centerCrop fills the cover, bg_app_default shows while loading, and RESULT caching keeps
        // the cropped image on disk.
        Glide.with(this.context).load(expertVideo.getMeetPCPic()).centerCrop().placeholder(R.drawable.bg_app_default).diskCacheStrategy(DiskCacheStrategy.RESULT).into(expertVideoViewHolder.image);
        // This view and the three hidden below are set to View.GONE (8) on every bind and are
        // never filled with text here.
        expertVideoViewHolder.salesLabel.setVisibility(8);
        // For example, a schedule title A and a room B show as A-B; because this is plain string
        // concatenation, a null part prints as the word null.
        expertVideoViewHolder.titleText.setText(expertVideo.getScheduleTitle() + "-" + expertVideo.getRoomName());
        expertVideoViewHolder.meetName.setText(expertVideo.getMeetName());
        expertVideoViewHolder.playCount.setVisibility(8);
        expertVideoViewHolder.typeText.setVisibility(8);
        expertVideoViewHolder.dateText.setVisibility(8);
        // Handlers are attached only if the listener was set before this bind; rows bound earlier
        // get them on their next bind.
        if (this.listener != null) {
            expertVideoViewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, expertVideoViewHolder, i));
            expertVideoViewHolder.itemView.setOnLongClickListener(new VideoItemLongClickListener(this, expertVideoViewHolder, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((ExpertVideoViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the size of getItems().
        return getItems().size();
    }

    public static class ExpertVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public ScaleImageView image;
        public TextView meetName;
        public TextView participantList;
        public TextView playCount;
        public ImageView salesLabel;
        public TextView titleText;
        public TextView typeText;

        public ExpertVideoViewHolder(View view) {
            super(view);
            this.image = (ScaleImageView) view.findViewById(R.id.item_mymeeting_img);
            this.salesLabel = (ImageView) view.findViewById(R.id.item_sales_lable);
            this.titleText = (TextView) view.findViewById(R.id.item_mymeeting_name);
            this.meetName = (TextView) view.findViewById(R.id.item_mymeeting_introduction);
            this.playCount = (TextView) view.findViewById(R.id.item_mymeeting_play);
            this.typeText = (TextView) view.findViewById(R.id.item_mymeeting_tpye);
            this.dateText = (TextView) view.findViewById(R.id.item_mymeeting_date);
            // This view is hidden once per holder, not per bind, because binding never makes it
            // visible again.
            this.participantList = (TextView) view.findViewById(R.id.tv_participant_list);
            this.participantList.setVisibility(8);
        }
    }

    /**
     * Implementers receive the row's root view and the position captured when it was bound.
     */
    public interface ExpertVideoItemListener {
        void onItemClick(View view, int i);

        void onItemLongClick(View view, int i);
    }
}
