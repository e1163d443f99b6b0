/*
 * Loads one expert for ExpertDetailActivity. Code 0 stores the data in activity.expert and renders
 * it through showExpert. Any other code shows a toast with the server message or with code_fail,
 * and a null response is ignored.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonExpert;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ExpertDetailCallback extends JsonCallback<JsonExpert> {
    final ExpertDetailActivity activity;

    ExpertDetailCallback(ExpertDetailActivity expertDetailActivity) {
        this.activity = expertDetailActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        // The request is logged before the generic error toast is shown.
        Log.e("ExpertDetailActivity", request.toString());
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(JsonExpert response) {
        if (response != null) {
            if (response.getCode() == 0) {
                // The expert is stored on the activity before it is shown, because
                // FollowResultCallback and UnfollowResultCallback later change this same object's
                // follow count.
                activity.expert = response.getData();
                activity.showExpert(activity.expert);
            } else {
                ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage()) ? activity.getString(R.string.code_fail) : response.getMessage());
            }
        }
    }
}
