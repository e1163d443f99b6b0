/*
 * Opens the city picker for the organization screen once the province list arrives. The loading
 * dialog is dismissed first on every outcome, and on success a CityPickerDialog is built from the
 * provinces with the activity as its city listener.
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

class ModifyOrgProvinceListCallback extends JsonCallback<JsonProvinceList> {
    final ModifyOrgInfoActivity activity;

    ModifyOrgProvinceListCallback(ModifyOrgInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(JsonProvinceList json) {
        // Dismissing before the null check clears the dialog even for a null body, which then does
        // nothing more.
        LoadingDialog.dismiss();
        if (json != null) {
            if (json.getCode() == 0 && json.getData() != null) {
                final List<Province> provinces = json.getData();
                CityPickerDialog cityPickerDialog = new CityPickerDialog(activity, R.style.loading_dialog,
                        provinces);
                // The listener is set before show, so picks made in the dialog reach the activity.
                cityPickerDialog.setCityListener(activity);
                cityPickerDialog.show();
            } else {
                // Here the server message is shown as it is, with no fallback text.
                ToastUtil.showToast(json.getMessage());
            }
        }
    }
}
