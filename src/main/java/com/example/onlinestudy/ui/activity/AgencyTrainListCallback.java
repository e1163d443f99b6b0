/*
 * Handles the reply to the agency training list request. On code 0 it stores the products on the
 * activity and passes them to the list helper with index 0 and the record count. A nonzero code
 * toasts the server message and reports onLoadError(1). A network failure reports the error
 * without a toast.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonProductList;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class AgencyTrainListCallback extends JsonCallback<JsonProductList> {
    private final AgencyTrainActivity activity;

    AgencyTrainListCallback(AgencyTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.listHelper.onLoadError(1);
    }

    @Override
    public void onResponse(JsonProductList response) {
        // A null reply is ignored, so the list keeps whatever state it had before.
        if (response != null) {
            if (response.getCode() == 0) {
                activity.products = response.getData();
                activity.listHelper.onPageLoaded(0, activity.products, response.getRecordCount());
            } else {
                ToastUtil.showToast(response.getMessage());
                activity.listHelper.onLoadError(1);
            }
        }
    }
}
