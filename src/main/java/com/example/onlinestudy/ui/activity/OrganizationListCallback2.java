/*
 * Feeds the organization list response into orgPageController of OrganizationActivity. A non-null
 * response stores its data in orgs and reports page index 0 with the record count. A network error
 * reports onLoadError with 1, and a null response reports nothing.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonOrgnazitionList;
import com.squareup.okhttp.Request;

class OrganizationListCallback2 extends JsonCallback<JsonOrgnazitionList>{
    final OrganizationActivity activity;
    OrganizationListCallback2(final OrganizationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(Request request,Exception e){
            activity.orgPageController.onLoadError(1);
        }

    @Override
    public void onResponse(JsonOrgnazitionList response){
            if(response!=null){
                activity.orgs=response.getData();
                activity.orgPageController.onPageLoaded(0,activity.orgs,response.getRecordCount());
            }
        }
}
