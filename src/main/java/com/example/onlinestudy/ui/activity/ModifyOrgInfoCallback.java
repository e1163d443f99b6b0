/*
 * Drives the loading layout of ModifyOrgInfoActivity from the organization-info response. A
 * network failure or a failure code shows the error state, a null body or missing data shows the
 * empty state, and success shows content, binds views and fills them.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonOrganization;
import com.squareup.okhttp.Request;

class ModifyOrgInfoCallback extends JsonCallback<JsonOrganization> {
    final ModifyOrgInfoActivity activity;

    ModifyOrgInfoCallback(ModifyOrgInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // show error layout
        activity.loadingLayout.showError();
    }

    @Override
    public void onResponse(JsonOrganization json) {
        if (json == null) {
            activity.loadingLayout.showEmpty();
            return;
        }
        if (json.getCode() == 0) {
            if (json.getData() != null) {
                // show content
                activity.loadingLayout.showContent();
                // bindViews runs before fillViews, so the views exist before the data is written.
                activity.bindViews();
                activity.fillViews(json.getData());
            } else {
                activity.loadingLayout.showEmpty();
            }
        } else {
            // A failure code shows only the error layout, with no toast.
            activity.loadingLayout.showError();
        }
    }
}
