/*
 * Handles the result of the version-number request: a successful response goes to
 * AboutUsActivity.handleVersionResponse, and a failed request is ignored with no message or retry.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonVersionNo;
import com.squareup.okhttp.Request;

class AboutUsVersionCallback extends OkHttpCallbacks.JsonCallback<JsonVersionNo> {
    final AboutUsActivity activity;

    AboutUsVersionCallback(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onSuccess(JsonVersionNo version) {
        activity.handleVersionResponse(version);
    }
}
