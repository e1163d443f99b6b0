/*
 * Passes the video list reply to the list layer, together with the current video id and both
 * listeners. A failed request sets up the layer in the same way but with null data.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonVideoList;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class VideoListCallback extends JsonCallback<JsonVideoList> {
    private final VideoPlayActivity activity;

    VideoListCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.videoListLayer.initValue(activity.videoId, activity.layerCallback, activity.videoListListener, null);
    }

    @Override
    public void onResponse(JsonVideoList jsonVideoList) {
        // Only the success path stores the list on the activity, so a failure keeps any earlier
        // list.
        activity.videoListData = jsonVideoList;
        activity.videoListLayer.initValue(activity.videoId, activity.layerCallback, activity.videoListListener, jsonVideoList);
    }
}
