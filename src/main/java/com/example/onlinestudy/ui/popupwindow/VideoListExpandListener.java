/*
 * Toggles the video list between all groups expanded and collapsed, switching the status label
 * between the open_1 and close strings.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.R;

class VideoListExpandListener implements View.OnClickListener {
    final VideoListLayer layer;
    VideoListExpandListener(VideoListLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        // mIsExpand is the only record of the current state, so it is flipped after each action
        // and the next tap reverses it.
        if (this.layer.mIsExpand) {
            this.layer.mTvStatus.setText(this.layer.mContext.getString(R.string.open_1));
            this.layer.collapseGroup();
            this.layer.mIsExpand = false;
        } else {
            this.layer.mTvStatus.setText(this.layer.mContext.getString(R.string.close));
            this.layer.expandAllGroup();
            this.layer.mIsExpand = true;
        }
    }
}
