/*
 * Backs an expandable list in which each group is a room and its children are that room's schedule
 * entries. setDatas first passes the rooms through getVideoLists, then refreshes. For each room
 * that is living, not started or ended, getVideoLists puts one entry for the room's own stream at
 * the top of its schedule list. setItemStatus records the current entry's ID, and getChildView
 * marks that entry green and all others gray. Group rows show the room name and date, a live icon
 * and an expand arrow. Child rows show time, title, speaker, a try label and a status word.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.RoomStatus;
import com.example.onlinestudy.base.api.ScheduleStatus;
import com.example.onlinestudy.model.PlayInfo;
import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 *
 */

public class VideoListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Starts empty so every count is 0 before data arrives. setDatas then adopts the caller's list
     * itself, so a later clear() empties that same list.
     */
    private List<VideoList> mVideoLists;

    /**
     * ID of the schedule entry marked as current; each child's ID is compared against it in
     * getChildView.
     */
    private String mItemId;

    public VideoListAdapter(Context context) {
        mContext = context;
        mVideoLists = new ArrayList<>();
    }

    public void setDatas(List<VideoList> videoLists) {
        // A null argument empties the current data instead of replacing it; a non-null list is
        // kept after getVideoLists has added the room entries to it.
        if(videoLists != null) {
            mVideoLists = getVideoLists(videoLists);
        } else {
            mVideoLists.clear();
        }
        Log.e("test:", mVideoLists.toString());
        notifyDataSetChanged();
    }

    public void clear() {
        mVideoLists.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made by the caller show on the next refresh.
     */
    public List<VideoList> getVideoList() {
        return mVideoLists;
    }

    @Override
    public int getGroupCount() {
        return mVideoLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each room's schedule list is read directly and must not be null; a room that qualified
        // in getVideoLists has at least one child.
        return mVideoLists.get(groupPosition).getMeetScheduleList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mVideoLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mVideoLists.get(groupPosition).getMeetScheduleList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child IDs are just positions, which change whenever data moves; that is why
        // hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A new row inflates schedule_head and stores its holder as the tag; a recycled row reuses
        // the tag's holder, so every view is reset below.
        if(convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.schedule_head, parent, false);
            holder.liveIcon = (ImageView) convertView.findViewById(R.id.iv_live_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.schedule_tv);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.item_arrow);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        VideoList videoList = mVideoLists.get(groupPosition);

        // A room with no schedule entries has nothing to expand, so its arrow is hidden.
        if (videoList.getMeetScheduleList().isEmpty()) {
            holder.arrowIcon.setVisibility(View.GONE);
        } else {
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }

        // Expanded rows get the down arrow and collapsed rows the right arrow, even when the arrow
        // is hidden.
        if (isExpanded) {
            holder.arrowIcon.setBackgroundResource(R.drawable.btn_down_2x);
        } else {
            holder.arrowIcon.setBackgroundResource(R.drawable.right_arrow);
        }

        // Only the room's Living status shows the live icon; group rows test RoomStatus while
        // child rows use ScheduleStatus.
        holder.liveIcon.setVisibility(videoList.getStatus() == RoomStatus.Living.type() ? View.VISIBLE : View.GONE);

        String item = videoList.getRoomName() + "(" + DateUtil.formatDate(videoList.getStartTime()) + ")";
        holder.titleText.setText(item);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if(convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.schedule_item, parent, false);
            viewHolder.divider = convertView.findViewById(R.id.view_line);
            viewHolder.bottomDivider = convertView.findViewById(R.id.view_last);
            viewHolder.meetingName = (TextView) convertView.findViewById(R.id.meeting_name);
            viewHolder.meetingTime = (TextView) convertView.findViewById(R.id.meeting_time);
            viewHolder.tryText = (TextView) convertView.findViewById(R.id.tv_try);
            viewHolder.meetingUserInfo = (TextView) convertView.findViewById(R.id.meeting_userinfo);
            viewHolder.videoTag = (ImageView) convertView.findViewById(R.id.iv_video_tag);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_status);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The last child swaps the inner divider for the bottom divider; both are set every time
        // because the row may be recycled from another position.
        if (isLastChild) {
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.bottomDivider.setVisibility(View.GONE);
        }

        VideoUrl item = (VideoUrl) mVideoLists.get(groupPosition).getMeetScheduleList().get(childPosition);
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        mVideoLists.get(groupPosition).getStatus();
        // With both times present, start and end pass through formatHourMinute and are joined by a
        // dash. With only a start time, it is shown through formatDate; the room entry from
        // getVideoLists takes this case. With no start time, the text is cleared so a recycled row
        // shows none.
        if((!StringUtil.isEmptyOrNull(startTime) && !StringUtil.isEmptyOrNull(endTime))) {
            String start = DateUtil.formatHourMinute(startTime);
            String end = DateUtil.formatHourMinute(endTime);
            viewHolder.meetingTime.setText(start + "-" + end);
        }else if((!StringUtil.isEmptyOrNull(startTime))){
            String start = DateUtil.formatDate(startTime);
            viewHolder.meetingTime.setText(start);
        } else {
            viewHolder.meetingTime.setText(null);
        }

        int status = item.getStatus();
        viewHolder.meetingName.setText(item.getScheduleTitle());
        String speecher = item.getSpeecher();
        // A speaker S shows as (S); an empty or null speaker clears the text.
        viewHolder.meetingUserInfo.setText(StringUtil.isEmptyOrNull(speecher) ? null : "(" + speecher + ")");
        viewHolder.tryText.setVisibility(item.getIsTry() == VideoUrl.TRY_STATUS ? View.VISIBLE : View.GONE);

        // Only the entry whose ID matches the one from setItemStatus turns green; every other row
        // is reset to gray because rows are reused.
        if (StringUtil.isEqual(mItemId, item.getID())) {
            viewHolder.videoTag.setBackgroundResource(R.drawable.indicator_green);
        } else {
            viewHolder.videoTag.setBackgroundResource(R.drawable.indicator_gray);
        }

        // NotStarted and Living use their ScheduleStatus text, End shows the replay word, and any
        // other status keeps the on-demand word.
        String text = "点播";
        if (status == ScheduleStatus.NotStarted.type()) {
            text = ScheduleStatus.NotStarted.str();
        } else if (status == ScheduleStatus.Living.type()) {
            text = ScheduleStatus.Living.str();
        } else if (status == ScheduleStatus.End.type()) {
            text = "回看";
        }
        viewHolder.statusText.setText(text);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Stored as the group row's tag so recycled rows skip findViewById.
     */
    public static class GroupViewHolder {

        /**
         * live icon view
         */
        public ImageView liveIcon;
        /**
         * content view of item
         */
        public TextView titleText;
        /**
         * arrow icon view
         */
        public ImageView arrowIcon;
    }

    public static class ChildViewHolder {
        /**
         * content view of item
         */
        TextView meetingName;
        /**
         * time view of item
         */
        TextView meetingTime;
        /**
         * try view of item
         */
        TextView tryText;
        /**
         * user info view of item
         */
        TextView meetingUserInfo;
        /**
         * video icon view
         */
        ImageView videoTag;
        /**
         * status view
         */
        TextView statusText;
        /**
         * divider view
         */
        View divider;
        /**
         * bottom divider view
         */
        View bottomDivider;
    }

    public void setItemStatus(String itemId) {
        // An empty or null ID is ignored and the previous highlight stays; a valid ID triggers a
        // full refresh to move the green indicator.
        if(!StringUtil.isEmptyOrNull(itemId)) {
            mItemId = itemId;
            notifyDataSetChanged();
        }
    }

    /**
     * For each room that is living, not started or ended, inserts one VideoUrl for the room
     * itself. It copies the room title, start time, ID and play URL, maps the room status to the
     * matching ScheduleStatus and keeps the PlayInfo. The lists passed in are changed in place and
     * the same list is returned, so each call on the same data inserts another such entry.
     */
    private List<VideoList> getVideoLists(List<VideoList> videoLists) {
        for(VideoList videoList : videoLists) {
            // Null rooms are skipped here and left in the list unchanged.
            if (videoList == null) {
                continue;
            }
            int status = videoList.getStatus();
            PlayInfo playInfo = videoList.getPlayInfo();
            List<VideoUrl> videoUrls = videoList.getMeetScheduleList();
            // Rooms with any other status get no extra entry and keep only their own schedule.
            if(status == RoomStatus.Living.type() || status == RoomStatus.NotStarted.type() || status == RoomStatus.End.type()) {
                VideoUrl videoUrl = new VideoUrl();
                videoUrl.setScheduleTitle(videoList.getRoomTitle());
                videoUrl.setStartTime(videoList.getStartTime());
                videoUrl.setID(videoList.getID());
                // A room with one of these three statuses must carry PlayInfo, since its play URL
                // is read here.
                videoUrl.setViewUrl(playInfo.getPlayUrl());
                // One branch always matches, because the outer test lets in only these three
                // statuses.
                if(status == RoomStatus.Living.type()) {
                    videoUrl.setStatus(ScheduleStatus.Living.type());
                } else if(status == RoomStatus.NotStarted.type()) {
                    videoUrl.setStatus(ScheduleStatus.NotStarted.type());
                } else if(status == RoomStatus.End.type()) {
                    videoUrl.setStatus(ScheduleStatus.End.type());
                }
                videoUrl.setPlayInfo(playInfo);
                // Index 0 puts the room entry before the schedule entries, making it the first
                // child under the group.
                videoUrls.add(0, videoUrl);
            }
        }
        return videoLists;
    }
}
