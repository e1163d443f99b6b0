/*
 * Turns the expert-data response into the state of the activity's loading layout. A request
 * failure or a non-zero code shows the error view, and a null body shows the empty view. Code 0
 * shows the content and fills the screen from response.getData().
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonExpert;
import com.squareup.okhttp.Request;

class ExpertDataCallback extends OkHttpCallbacks.JsonCallback<JsonExpert> {
    final ExpertCertificationActivity activity;

    ExpertDataCallback(ExpertCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.loadingLayout.showError();
    }

    @Override
    public void onSuccess(JsonExpert response) {
        if (response == null) {
            activity.loadingLayout.showEmpty();
        }
        else if (response.getCode() == 0) {
            activity.loadingLayout.showContent();
            activity.fillExpert(response.getData());
        }
        else {
            activity.loadingLayout.showError();
        }
    }
}
