/*
 * Turns the organization-level list response into a single-choice AlertDialog on
 * OrganizationCertificationActivity. The loading dialog is closed first on every path. Code 0 with
 * data opens the dialog; other codes toast the message or code_fail. A null response shows
 * nothing.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v7.app.AlertDialog;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrgLevelList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class OrgLevelDialogCallback extends JsonCallback<JsonOrgLevelList>{
    final OrganizationCertificationActivity activity;
    OrgLevelDialogCallback(final OrganizationCertificationActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(Request request,Exception e){
            LoadingDialog.dismiss();
            ToastUtil.showToast(activity.getString(R.string.register_error));
        }

    @Override
    public void onResponse(JsonOrgLevelList response){
            LoadingDialog.dismiss();
            if(response!=null){
                if(response.getCode()==0&&response.getData()!=null){
                    // items keeps the order of getData, so dialog index i maps back to the same
                    // level in OrgLevelChoiceClickListener2; three levels give indexes 0 to 2.
                    String[] items=new String[response.getData().size()];
                    for(int i=0;i<response.getData().size();i++){
                        items[i]=response.getData().get(i).getLevel();
                    }
                    // Passing -1 as the checked item leaves no entry preselected.
                    new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.org_level)).setSingleChoiceItems(items,-1,new OrgLevelChoiceClickListener2(this,items,response)).create().show();
                }
                else{
                    ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage())?activity.getString(R.string.code_fail):response.getMessage());
                }
            }
        }
}
