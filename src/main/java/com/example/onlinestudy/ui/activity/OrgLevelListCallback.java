package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonOrgLevelList;
import com.example.onlinestudy.util.LoadingDialog;
import com.squareup.okhttp.Request;

/**
 * Loads the organization levels for the level filter of OrganizationActivity. On success the list
 * is kept in activity.levels and handed to levelAdapter. A network error is logged and only closes
 * the loading dialog, so any earlier levels stay in place.
 */
class OrgLevelListCallback extends JsonCallback<JsonOrgLevelList>{
    final OrganizationActivity activity;
    OrgLevelListCallback(final OrganizationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(Request request,Exception e){
            Log.e("OrganizationActivity","onError"+e.getMessage()+request);
            LoadingDialog.dismiss();
        }

    @Override
    public void onResponse(JsonOrgLevelList response){
            // Only code 0 updates the levels. The loading dialog is dismissed for any code.
            if(response.getCode()==0){
                // The field and the adapter are set from the same list so that both stay in step.
                activity.levels=response.getData();
                activity.levelAdapter.setData(activity.levels);
                Log.e("OrganizationActivity",response+String.valueOf(activity.levels));
            }
            LoadingDialog.dismiss();
        }
}
