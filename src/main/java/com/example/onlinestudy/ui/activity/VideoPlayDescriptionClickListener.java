/*
 * Opens the layer for a tapped description icon. The icon's video number is compared with the
 * comment, expert and watch-user element types. Any other number opens a web view layer using the
 * icon's name, H5 URL and number.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.base.api.VideoElementType;
import com.example.onlinestudy.model.VideoDescriptionIcon;

class VideoPlayDescriptionClickListener implements View.OnClickListener {
    private final VideoPlayActivity activity;
    private final VideoDescriptionIcon icon;

    VideoPlayDescriptionClickListener(VideoPlayActivity activity, VideoDescriptionIcon icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // The icon given to the constructor decides the branch, so each icon needs its own
        // listener instance.
        final int videoNoId = icon.getVideoNo();
        if (videoNoId == VideoElementType.OnlineComment.type()) {
            activity.showCommentLayer();
        } else if (videoNoId == VideoElementType.MedicineExpert.type()) {
            activity.showExpertLayer();
        } else if (videoNoId == VideoElementType.WatchUser.type()) {
            activity.showWatchUserLayer();
        } else {
            activity.showWebViewLayer(icon.getVideoName(), icon.getH5Url(), icon.getVideoNo());
        }

    }
}
