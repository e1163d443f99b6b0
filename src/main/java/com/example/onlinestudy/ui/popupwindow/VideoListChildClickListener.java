/*
 * Handles taps on a video inside the expandable video list. It fetches the group and child from
 * the adapter and passes both to setAppointedVideo.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;
import android.widget.ExpandableListView;

import com.example.onlinestudy.model.VideoList;
import com.example.onlinestudy.model.VideoUrl;

class VideoListChildClickListener implements ExpandableListView.OnChildClickListener {
    final VideoListLayer layer;
    VideoListChildClickListener(VideoListLayer layer) {
        this.layer = layer;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
            long id) {
        VideoUrl current = (VideoUrl) this.layer.mAdapter.getChild(groupPosition, childPosition);
        VideoList list = (VideoList) this.layer.mAdapter.getGroup(groupPosition);
        this.layer.setAppointedVideo(list, current);
        // Returning true marks the child click as handled.
        return true;
    }
}
