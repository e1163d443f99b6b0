/*
 * Handles the reply to the agency meeting list request. On code 0 it stores the returned products
 * on the activity and hands them to the list helper with index 0 and the record count. A failed
 * request, or a nonzero code, calls onLoadError(1) instead. Every non-null reply has its server
 * message toasted, whether it succeeded or not.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonProductList;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class AgencyMeetingListCallback extends JsonCallback<JsonProductList> {
    private final AgencyMeetingActivity activity;

    AgencyMeetingListCallback(AgencyMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
        activity.listHelper.onLoadError(1);
    }

    @Override
    public void onResponse(JsonProductList response) {
        if (response != null) {
            ToastUtil.showToast(response.getMessage());
            // Code 0 is the only success value; any other code goes to the error path.
            if (response.getCode() == 0) {
                activity.products = response.getData();
                activity.listHelper.onPageLoaded(0, activity.products, response.getRecordCount());
            } else {
                activity.listHelper.onLoadError(1);
            }
        }
    }
}
