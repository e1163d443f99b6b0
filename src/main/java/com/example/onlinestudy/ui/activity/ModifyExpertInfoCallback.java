/*
 * Drives the loading layout of ModifyExpertInfoActivity from the expert-info response. A network
 * failure shows the error state, a null body or missing data shows the empty state, and success
 * initialises the views, shows content and fills it with the expert data.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonExpert;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ModifyExpertInfoCallback extends JsonCallback<JsonExpert> {
    final ModifyExpertInfoActivity activity;

    ModifyExpertInfoCallback(ModifyExpertInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.loadingLayout.showError();
    }

    @Override
    public void onResponse(JsonExpert json) {
        if (json == null) {
            activity.loadingLayout.showEmpty();
            return;
        }
        if (json.getCode() == 0) {
            if (json.getData() != null) {
                // initViews runs before fillExpertInfo, so the views are set up before the data is
                // written.
                activity.initViews();
                activity.loadingLayout.showContent();
                activity.fillExpertInfo(json.getData());
            } else {
                activity.loadingLayout.showEmpty();
            }
        } else {
            // A failure code shows both a toast and the error layout, while a network failure
            // shows only the layout.
            ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                    activity.getString(R.string.code_fail) : json.getMessage());
            activity.loadingLayout.showError();
        }
    }
}
