/*
 * setData flattens each VideoList, followed by its schedule list, into rows, so a position maps
 * directly to a hall head or one of its videos. The class of the row object decides its view type.
 * Binding a video row looks at the next row to place dividers, compares the video's id with
 * selectedId for the indicator, and turns the status code into a label. Video rows get a
 * HallVideoClickListener holding the VideoUrl and position. setData and setSelectedId both rebind
 * every row.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.RoomStatus;
import com.example.onlinestudy.base.api.ScheduleStatus;
import com.example.onlinestudy.callback.ItemClickListener;
import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The halls of a meeting as one flat list: a head row per hall (VideoList) followed by a row per
 * video of that hall (VideoUrl). The video whose id was selected gets the green indicator, and a
 * tap on a video row hands that VideoUrl to the listener.
 */
public class HallVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HALL = 0;
    public static final int TYPE_VIDEO = 1;

    protected Context context;
    /**
     * Holds the list passed in, not a copy; rows is rebuilt from it in setData.
     */
    private List<VideoList> videoLists = new ArrayList<>();
    /**
     * One entry per row: the VideoList of a head row or the VideoUrl of a video row.
     */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Id of the video that gets the green indicator; every other video gets the gray one.
     */
    private String selectedId;
    /**
     * Package-visible so that HallVideoClickListener can read it when a row is tapped.
     */
    ItemClickListener listener;

    public HallVideoAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemChildClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<VideoList> videoLists) {
        // A null argument becomes an empty list, so the loop below runs zero times and rows stays
        // empty.
        this.videoLists = videoLists == null ? new ArrayList<VideoList>() : videoLists;
        rows.clear();
        // Example: hall A with videos a1 and a2, and hall B with b1, give rows [A, a1, a2, B, b1]
        // at positions 0 to 4.
        for (VideoList videoList : this.videoLists) {
            rows.add(videoList);
            // A hall with a null schedule list contributes only its head row.
            if (videoList.getMeetScheduleList() != null) {
                rows.addAll(videoList.getMeetScheduleList());
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a VideoList is treated as a video row, so onBindViewHolder's
        // VideoUrl cast relies on setData putting only these two kinds of object into rows.
        return rows.get(position) instanceof VideoList ? TYPE_HALL : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HALL) {
            return new HallHolder(inflater.inflate(R.layout.schedule_head, parent, false));
        }
        return new VideoHolder(inflater.inflate(R.layout.schedule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows the view type chosen from the same row, so each cast matches
        // its row.
        if (holder instanceof HallHolder) {
            bindHall((HallHolder) holder, (VideoList) rows.get(position));
        } else {
            bindVideo((VideoHolder) holder, (VideoUrl) rows.get(position), position);
        }
    }

    private void bindHall(HallHolder holder, VideoList videoList) {
        // The arrow is hidden on every hall head in this list.
        holder.arrowIcon.setVisibility(View.GONE);
        // The live icon shows only when the hall's status equals RoomStatus.Living's code.
        holder.liveIcon.setVisibility(videoList.getStatus() == RoomStatus.Living.type() ? View.VISIBLE : View.GONE);
        // Shaped like "RoomName(formatted start date)".
        holder.titleText.setText(videoList.getRoomName() + "(" + DateUtil.formatDate(videoList.getStartTime()) + ")");
    }

    private void bindVideo(VideoHolder holder, VideoUrl item, int position) {
        // The last video of a hall shows the bottom divider instead of the inner one.
        boolean last = position + 1 == rows.size() || rows.get(position + 1) instanceof VideoList;
        // With rows [A, a1, a2, B, b1], a1 shows the inner divider; a2 shows the bottom divider
        // because B follows it; b1 does too because it is the last row.
        holder.divider.setVisibility(last ? View.GONE : View.VISIBLE);
        holder.bottomDivider.setVisibility(last ? View.VISIBLE : View.GONE);

        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        // If both times are present, two formatted clock times are joined by a dash. If only the
        // start is present, its formatted date is shown. Otherwise the text is cleared so a
        // recycled row keeps no old time.
        if (!StringUtil.isEmptyOrNull(startTime) && !StringUtil.isEmptyOrNull(endTime)) {
            holder.meetingTime.setText(DateUtil.formatHourMinute(startTime) + "-" + DateUtil.formatHourMinute(endTime));
        } else if (!StringUtil.isEmptyOrNull(startTime)) {
            holder.meetingTime.setText(DateUtil.formatDate(startTime));
        } else {
            holder.meetingTime.setText(null);
        }
        holder.meetingName.setText(item.getScheduleTitle());
        String speecher = item.getSpeecher();
        // A speaker is shown in parentheses; when there is none the text is cleared rather than
        // left from a recycled row.
        holder.meetingUserInfo.setText(StringUtil.isEmptyOrNull(speecher) ? null : "(" + speecher + ")");
        holder.tryText.setVisibility(item.getIsTry() == VideoUrl.TRY_STATUS ? View.VISIBLE : View.GONE);
        // The indicator matches the id with StringUtil.isEqual, so changing selectedId moves the
        // green mark after the rebind that setSelectedId triggers.
        holder.videoTag.setBackgroundResource(StringUtil.isEqual(selectedId, item.getID())
                ? R.drawable.indicator_green : R.drawable.indicator_gray);

        int status = item.getStatus();
        // A status that matches none of the three codes keeps this default label; NotStarted and
        // Living take their enum text, and End gets its own fixed text.
        String text = "点播";
        if (status == ScheduleStatus.NotStarted.type()) {
            text = ScheduleStatus.NotStarted.str();
        } else if (status == ScheduleStatus.Living.type()) {
            text = ScheduleStatus.Living.str();
        } else if (status == ScheduleStatus.End.type()) {
            text = "回看";
        }
        holder.statusText.setText(text);
        // A new listener is set on every bind, so the row always reports its current item and
        // position.
        holder.itemView.setOnClickListener(new HallVideoClickListener(this, item, position));
    }

    public static class HallHolder extends RecyclerView.ViewHolder {
        public ImageView liveIcon;
        public TextView titleText;
        public ImageView arrowIcon;

        public HallHolder(View itemView) {
            super(itemView);
            liveIcon = (ImageView) itemView.findViewById(R.id.iv_live_icon);
            titleText = (TextView) itemView.findViewById(R.id.schedule_tv);
            arrowIcon = (ImageView) itemView.findViewById(R.id.item_arrow);
        }
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public TextView meetingName;
        public TextView meetingTime;
        public TextView tryText;
        public TextView meetingUserInfo;
        public ImageView videoTag;
        public TextView statusText;
        public View divider;
        public View bottomDivider;

        public VideoHolder(View itemView) {
            super(itemView);
            // bindVideo shows exactly one of these two dividers per row.
            divider = itemView.findViewById(R.id.view_line);
            bottomDivider = itemView.findViewById(R.id.view_last);
            meetingName = (TextView) itemView.findViewById(R.id.meeting_name);
            meetingTime = (TextView) itemView.findViewById(R.id.meeting_time);
            tryText = (TextView) itemView.findViewById(R.id.tv_try);
            meetingUserInfo = (TextView) itemView.findViewById(R.id.meeting_userinfo);
            videoTag = (ImageView) itemView.findViewById(R.id.iv_video_tag);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
