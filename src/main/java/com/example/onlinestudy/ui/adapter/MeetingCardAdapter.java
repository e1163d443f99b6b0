/*
 * Creates item_meeting card rows and, when an OnMeetingCardItemClickListener is set, attaches
 * MeetingCardClickListener and MeetingCardLongClickListener to each row. Those capture the
 * bind-time position and forward taps with view type 1. The holder resolves the card's cover,
 * name, labels, time and status views once at creation.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.TestModel;
import com.example.onlinestudy.widget.ScaleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class MeetingCardAdapter extends BaseRecyclerAdapter {
    protected Context context;
    /**
     * Public because the card click and long-click listeners call it directly.
     */
    public OnMeetingCardItemClickListener listener;
    private ArrayList<TestModel> meetings;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds only because onCreateItemHolder always returns a MeetingCardViewHolder.
     */
    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((MeetingCardViewHolder) holder, position);
    }

    public void setListener(OnMeetingCardItemClickListener listener) {
        this.listener = listener;
    }

    public MeetingCardAdapter(Context context) {
        this.context = context;
        // Starts with its own empty list.
        this.meetings = new ArrayList<>();
    }

    public MeetingCardAdapter(Context context, ArrayList<TestModel> meetings) {
        this.context = context;
        // Keeps the caller's list reference rather than a copy.
        this.meetings = meetings;
    }

    public MeetingCardViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. autoSize then
        // rescales it for the screen.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting, parent, false);
        AutoUtils.autoSize(itemView);
        return new MeetingCardViewHolder(itemView);
    }

    public void bindView(MeetingCardViewHolder holder, int position) {
        // Handlers exist only if a listener was set before this row was bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new MeetingCardClickListener(this,holder,position));
            holder.itemView.setOnLongClickListener(new MeetingCardLongClickListener(this,holder,position));
        }
    }



    /**
     * Callbacks receive the card's item view, its bind-time position and a view-type code supplied
     * by the forwarding listener.
     */
    public interface OnMeetingCardItemClickListener {
        void onItemClick(View v, int position, int viewType);

        void onItemLongClick(View v, int position, int viewType);

    }


    public static class MeetingCardViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView labelFirst;
        public TextView time;
        public TextView status;
        public TextView labelSecond;
        /**
         * ScaleImageView is a project widget used for the cover image.
         */
        public ScaleImageView cover;


        public MeetingCardViewHolder(View itemView) {
            super(itemView);
            cover = (ScaleImageView) itemView.findViewById(R.id.item_meeting_img);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            labelFirst = (TextView) itemView.findViewById(R.id.tv_label_first);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            status = (TextView) itemView.findViewById(R.id.tv_status);
            labelSecond = (TextView) itemView.findViewById(R.id.tv_label_first);
        }
    }
}
