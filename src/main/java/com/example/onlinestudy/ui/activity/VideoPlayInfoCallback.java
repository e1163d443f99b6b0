/*
 * Forwards the play-info reply, including a null one, unchanged to the activity's handler. If the
 * request fails, it shows the loading layout's error state instead.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonVideoPlayInfo;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class VideoPlayInfoCallback extends JsonCallback<JsonVideoPlayInfo> {
    private final VideoPlayActivity activity;

    VideoPlayInfoCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Request request, Exception e) {
        activity.loadingLayout.showError();
    }

    @Override
    public void onResponse(JsonVideoPlayInfo response) {
        activity.handlePlayInfo(response);
    }
}
