/*
 * Drives the loading layout of OrganizationCertificationActivity from the organization request. A
 * network error or a nonzero code shows the error state, and a null response or null data shows
 * the empty state. Only code 0 with data shows content and passes the organization to
 * showOrganization.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonOrganization;
import com.squareup.okhttp.Request;

class OrgCertInfoCallback extends JsonCallback<JsonOrganization>{
    final OrganizationCertificationActivity activity;
    OrgCertInfoCallback(final OrganizationCertificationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(Request request,Exception e){
            activity.loadingLayout.showError();
        }

    @Override
    public void onResponse(JsonOrganization response){
            if (response == null) {
                activity.loadingLayout.showEmpty();
            } else if (response.getCode() == 0) {
                // Code 0 alone is not enough: data must also be present before the content state
                // is shown.
                if (response.getData() != null) {
                    activity.loadingLayout.showContent();
                    activity.showOrganization(response.getData());
                } else {
                    activity.loadingLayout.showEmpty();
                }
            } else {
                activity.loadingLayout.showError();
            }
        }
}
