/*
 * Loads the province list for the area filter of OrganizationActivity. The response data becomes
 * activity.provinces and is handed to provinceAdapter, then the loading dialog closes. A network
 * error logs, toasts a retry message and closes the dialog, keeping any earlier provinces.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ProvinceListCallback4 extends JsonCallback<JsonProvinceList>{
    final OrganizationActivity activity;
    ProvinceListCallback4(final OrganizationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(Request request,Exception e){
            Log.e("OrganizationActivity","onError"+e.getMessage()+request);
            ToastUtil.showToast("别慌，请稍后再试！");
            LoadingDialog.dismiss();
        }

    @Override
    public void onResponse(JsonProvinceList response){
            activity.provinces=response.getData();
            activity.provinceAdapter.setData(activity.provinces);
            Log.e("OrganizationActivity","Provinces>>>"+activity.provinces.toString());
            // The dialog is closed only after the adapter has the new data.
            LoadingDialog.dismiss();
        }
}
