/*
 * Loads the province list for the area filter. The reply's data replaces provinceList, goes to
 * provinceAdapter and is logged. A failed request is logged and answered with a try-again-later
 * toast.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

class ProvinceListCallback3 extends ResultCallback<JsonProvinceList> {
    final MeetingOnOffLineActivity activity;

    ProvinceListCallback3(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonProvinceList data) {
        this.activity.provinceList = data.getData();
        this.activity.provinceAdapter.setData(this.activity.provinceList);
        Log.e("MeetOnOffLineActivity", this.activity.provinceList.toString());
        // Dismissal comes after the adapter update, so the loading dialog stays up until the new
        // list is set. The error path also dismisses it last.
        LoadingDialog.dismiss();
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("MeetOnOffLineActivity", "onError" + e.getMessage() + request);
        ToastUtil.showToast("别慌，请稍后再试！");
        LoadingDialog.dismiss();
    }
}
