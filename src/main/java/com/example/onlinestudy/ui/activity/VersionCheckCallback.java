/*
 * Passes the version-check reply to MainActivity.checkVersion. A failed request is ignored, so the
 * user sees no message and no update dialog.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonVersionNo;
import com.example.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

class VersionCheckCallback extends ResultCallback<JsonVersionNo> {
    final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonVersionNo data) {
        this.activity.checkVersion(data);
    }

    @Override
    public void onError(Request request, Exception e) {
    }
}
