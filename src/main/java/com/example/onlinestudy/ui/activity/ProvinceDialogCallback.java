/*
 * Shows a CityPickerDialog on OrganizationCertificationActivity from the province list response.
 * The loading dialog is closed first on every path. Code 0 with data builds the picker with the
 * loading_dialog style and the provinces; other codes toast the server message, and a network
 * error toasts register_error.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.model.Province;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.CityPickerDialog;
import com.squareup.okhttp.Request;

import java.util.List;

class ProvinceDialogCallback extends JsonCallback<JsonProvinceList>{
    final OrganizationCertificationActivity activity;
    ProvinceDialogCallback(final OrganizationCertificationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(final Request request,final Exception e){
            LoadingDialog.dismiss();
            ToastUtil.showToast(activity.getString(R.string.register_error));
        }

    @Override
    public void onResponse(final JsonProvinceList response){
            LoadingDialog.dismiss();
            if(response!=null){
                if(response.getCode()==0&&response.getData()!=null){
                    List<Province> provinceList=response.getData();
                    CityPickerDialog cityPickerDialog=new CityPickerDialog(activity,R.style.loading_dialog,provinceList);
                    // The activity itself is the city listener, so the chosen city is reported
                    // straight back to it.
                    cityPickerDialog.setCityListener(activity);
                    cityPickerDialog.show();
                }
                else{
                    // No code_fail fallback is used here, so the server message is shown exactly
                    // as returned.
                    ToastUtil.showToast(response.getMessage());
                }
            }
        }
}
