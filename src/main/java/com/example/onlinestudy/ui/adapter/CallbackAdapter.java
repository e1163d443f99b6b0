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
import com.example.onlinestudy.model.ViewHistory;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * The user's viewing history, one row per watched schedule: cover, meeting name, schedule and
 * room, and how long it was watched. Taps go to the ItemClickListener with the row position.
 */
public class CallbackAdapter extends BaseRecyclerAdapter<ViewHistory> {
    protected Context context;
    /**
     * Package-visible for the click classes. Rows get handlers only if it is set before binding.
     */
    ItemClickListener listener;

    public CallbackAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_history, parent, false);
        AutoUtils.autoSize(view);
        return new CallbackHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CallbackHolder holder = (CallbackHolder) viewHolder;
        ViewHistory history = getItem(position);
        Glide.with(context)
                .load(history.getRoomPhonePic())
                .centerCrop()
                .placeholder(R.drawable.bg_app_default)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.cover);
        holder.title.setText(history.getMeetName());
        // "schedule-room", or only the part that is present.
        String schedule = history.getScheduleTitle();
        if (TextUtils.isEmpty(schedule)) {
            schedule = history.getRoomName();
        } else if (!TextUtils.isEmpty(history.getRoomName())) {
            schedule = schedule + "-" + history.getRoomName();
        }
        holder.schedule.setText(schedule);
        // VTime is the watched time in seconds, shown in whole minutes with at least 1.
        holder.time.setText("已观看" + Math.max(1, history.getVTime() / 60) + "分钟");
        holder.itemView.setTag(history);
        if (listener != null) {
            holder.itemView.setOnClickListener(new AdapterClickListener(this, holder, position));
            holder.itemView.setOnLongClickListener(new AdapterLongClickListener(this, holder, position));
        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    public static class CallbackHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView schedule;
        public TextView time;

        public CallbackHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_history_img);
            title = (TextView) itemView.findViewById(R.id.tv_history_title);
            schedule = (TextView) itemView.findViewById(R.id.tv_history_schedule);
            time = (TextView) itemView.findViewById(R.id.tv_history_time);
        }
    }
}
